/*
 * Shows one section's reminders as rows of channel name, programme title and start time. It turns
 * two kinds of input on a row into listener calls: a click becomes onItemClick and the menu key
 * becomes onItemMenu. Each listener keeps the holder, not the bound position, so the index it
 * reports is looked up when the input arrives, and a row whose holder has lost its place reports
 * nothing. The list is read at bind time, so changes show only after the owner notifies the
 * adapter.
 */
package app.channels;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;

import java.util.Date;
import java.util.List;

/**
 * The reminder rows of one section. A click reports onItemClick, the menu key onItemMenu, both
 * with the row's index into the list, which is kept by reference.
 */
public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ItemViewHolder> {

    public interface ItemActionListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);

        void onItemMenu(RecyclerView.ViewHolder holder, int position);
    }

    private final Context context;
    private final List<LiveChannelModelforsc> reminders;
    private final ItemActionListener listener;

    public ReminderListAdapter(Context context, List<LiveChannelModelforsc> reminders, ItemActionListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_reminder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        LiveChannelModelforsc reminder = reminders.get(position);
        holder.channelName.setText(reminder.getChannel_name());
        holder.programmeTitle.setText(reminder.getProgramme_title());
        // The device's own date format and time format are joined by a space, so the same
        // start_time follows the locale's order and the user's 12- or 24-hour choice.
        holder.startTime.setText(DateFormat.getDateFormat(context).format(new Date(reminder.getStart_time()))
                + " " + DateFormat.getTimeFormat(context).format(new Date(reminder.getStart_time())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (listener != null && index != RecyclerView.NO_POSITION) listener.onItemClick(holder, index);
            }
        });
        holder.itemView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the press of the menu key is handled; its release and every other key
                // return false, so the D-pad and select keys keep their normal behaviour on the
                // row.
                if (keyCode != KeyEvent.KEYCODE_MENU || event.getAction() != KeyEvent.ACTION_DOWN) return false;
                int index = holder.getAdapterPosition();
                if (listener != null && index != RecyclerView.NO_POSITION) listener.onItemMenu(holder, index);
                // Returning true consumes the menu press even when there is no listener or no
                // position, so it never reaches the activity.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return reminders == null ? 0 : reminders.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView channelName;
        public final TextView programmeTitle;
        public final TextView startTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.text_reminder_channel);
            programmeTitle = itemView.findViewById(R.id.text_reminder_programme);
            startTime = itemView.findViewById(R.id.text_reminder_time);
        }
    }
}
