/*
 * Turns a list of labels into popup rows. onCreateViewHolder inflates layout_popup_item, and
 * onBindViewHolder puts the label into the row's text view and sets a click listener on the row.
 * That listener reports the row's current index, and the caller maps it back to the label in the
 * list it passed in.
 */
package app.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;

import java.util.List;

/** The rows of a popup menu; a click reports the row's index into the given labels. */
public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.PopupViewHolder> {

    public interface PopupItemClickListener {
        void onItemClick(PopupViewHolder holder, int position);
    }

    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied, so a caller that changes it must notify the adapter; null is
     * treated as an empty menu.
     */
    private final List<String> items;
    private final PopupItemClickListener listener;

    public PopupMenuAdapter(Context context, List<String> items, PopupItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopupViewHolder(inflater.inflate(R.layout.layout_popup_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PopupViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than taken from position, because the holder can be
                // rebound or moved after binding; NO_POSITION means it no longer stands for a row,
                // and such clicks are dropped.
                int index = holder.getAdapterPosition();
                if (listener != null && index != RecyclerView.NO_POSITION) listener.onItemClick(holder, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class PopupViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public PopupViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_popup_item);
        }
    }
}
