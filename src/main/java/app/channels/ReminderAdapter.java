/*
 * Shows a reminders screen as a vertical stack of pages, one per entry in items. Each entry's view
 * type picks which of five caller-owned reminder lists its page shows: 99 current, 100 today, 101
 * tomorrow, 102 future, 103 ended. Each page builds its own nested grid with a ReminderListAdapter
 * when it is created. A row's menu action opens a popup whose delete option asks for confirmation,
 * removes the row from the shared list, deletes the reminder from the database, cancels its alarm,
 * and then tells the ReminderListener. Only rows in the current page start playback when clicked.
 */
package app.channels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.phoenix.purplev13.R;
import com.purpleplayer.iptv.android.activities.RemainderTVActivity;
import com.purpleplayer.iptv.android.database.AppDatabase;
import com.purpleplayer.iptv.android.models.BaseFakeModel;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;
import com.purpleplayer.iptv.android.models.LiveChannelModelforsc;
import com.purpleplayer.iptv.android.models.ViewWrapper;
import com.purpleplayer.iptv.android.services.MyIntentService;

import helpers.ConfirmDialogs;
import tasks.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter {


    /**
     * Tag used by every log call in this adapter, including the nested page class.
     */
    public static final String TAG = "RecordingMultiAdapter";
    /**
     * The five reminder lists are shared with the caller and with each page's ReminderListAdapter,
     * so a deletion in one place shows in all of them.
     */
    public List<LiveChannelModelforsc> futureReminders;
    public List<LiveChannelModelforsc> todayReminders;
    public List<LiveChannelModelforsc> tomorrowReminders;
    public List<LiveChannelModelforsc> currentReminders;
    public List<LiveChannelModelforsc> endedReminders;
    /**
     * Page descriptors; only their view type is read, so the page order follows the order of this
     * list.
     */
    public ArrayList<BaseFakeModel> items;
    /**
     * Screen width and height in pixels are filled in once, by the constructor, from the default
     * display metrics.
     */
    public int screenWidth;
    public int screenHeight;
    public int defaultRowHeight = 150;
    /**
     * Must be an Activity: the constructor casts it to read display metrics, and the pages use it
     * to start activities and show dialogs, popups and toasts.
     */
    public Context context;
    /**
     * May be null; deleteReminder checks it before calling onRemoved.
     */
    public ReminderListener listener;
    /**
     * Passed unchanged to the playback activity when a current reminder is clicked.
     */
    public ConnectionInfoModel connectionInfo;

    /**
     * The lists are stored as passed, not copied, so removals made in deleteReminder change the
     * caller's lists too.
     */
    public ReminderAdapter(ConnectionInfoModel connectionInfo, ArrayList<BaseFakeModel> items, List<LiveChannelModelforsc> endedReminders, List<LiveChannelModelforsc> futureReminders, List<LiveChannelModelforsc> todayReminders, List<LiveChannelModelforsc> tomorrowReminders, List<LiveChannelModelforsc> currentReminders, Context context, ReminderListener listener) {
        this.connectionInfo = connectionInfo;
        this.items = items;
        this.endedReminders = endedReminders;
        this.futureReminders = futureReminders;
        this.todayReminders = todayReminders;
        this.tomorrowReminders = tomorrowReminders;
        this.currentReminders = currentReminders;
        this.context = context;
        this.listener = listener;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        System.out.println("window height" + screenHeight);
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + items.size());
        // One page per descriptor, so an empty items list shows nothing, even when the reminder
        // lists have entries.
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        Log.e(TAG, "getItemViewType:qqq "+items.get(position).getViewType());
        Log.e(TAG, "getItemViewType:aaa "+position);
        // The value returned here is handed to onCreateViewHolder as viewType. A value other than
        // 99 to 103 produces a blank FrameLayout with no layout inflated.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition)
    {
        ReminderPageView itemView = (ReminderPageView) holder.itemView;

        Log.e(TAG, "onBindViewHolder: "+"listPosition"+listPosition);

        // Pages are built completely in onCreateViewHolder; nothing is bound per position.
        if(holder.getItemViewType()!=333)
        {
            holder.getItemViewType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a fresh page that reads its reminder list at creation time. Changes to
        // a list after that reach the screen only through the nested adapter's
        // notifyDataSetChanged in deleteReminder.
        return new ViewWrapper<>(new ReminderPageView(context,viewType));
    }

    // One section of the reminders screen; the view type selects which reminder list it shows.
    public class ReminderPageView extends FrameLayout {
        /**
         * Nested list of reminder rows, backed by adapter; it is hidden when the chosen list is
         * empty.
         */
        public VerticalGridView gridView;
        public ReminderListAdapter adapter;
        public LinearLayout listContainer;
        public TextView titleText;
        public TextView emptyText;
        /**
         * Index of the row that last received selection in gridView, updated by the selection
         * listener each section installs.
         */
        public int selectedPosition;
        public TextView countText;
        /**
         * The popup currently shown for this page. It is kept so that a new menu first dismisses
         * the old one.
         */
        public PopupWindow popupWindow;

        public ReminderPageView(final Context context, int viewType) {
            super(context);
            // Every section inflates the same layout and reuses its views; only the list, the
            // title and the empty message differ.
            if(viewType==99)
            {
                inflate(context, R.layout.layoutrecording, this);
                listContainer = findViewById(R.id.rcldashvoardvideos);
                titleText = findViewById(R.id.txtfreelable);
                countText = findViewById(R.id.txthowmuch);
                gridView = findViewById(R.id.recyclerView);
                emptyText = findViewById(R.id.text_no_data);
                // The count label shows the list size; for example, three running reminders read
                // "3 Reminders".
                countText.setText(currentReminders.size()+" Reminders");
                titleText.setText("Currently Running Reminder");

                // A null or empty list shows the empty message in place of the grid, and no
                // adapter is created, so adapter stays null for this page.
                if(currentReminders != null && !currentReminders.isEmpty()) {

                    emptyText.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    // This is the only section whose row click does something: it opens the
                    // reminder's channel through launchPlayer.
                    adapter = new ReminderListAdapter(ReminderAdapter.this.context, currentReminders, new ReminderListAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                            launchPlayer(currentReminders, holder, position);
                        }

                        @Override
                        public void onItemMenu(RecyclerView.ViewHolder holder, int position) {
                            View anchorView = holder.itemView;
                            if (anchorView != null) {
                                // The page's adapter field is passed along so a confirmed delete
                                // can refresh this grid. The field is assigned before the grid is
                                // shown, so it is set by the time a menu event arrives.
                                showPopupMenu(anchorView, currentReminders, position, adapter);
                            }
                        }

                    });
                    // The selection listener only records the selected index; nothing in this
                    // class reads it back.
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;
                        }
                    });
                    // Rows are laid out as a plain vertical list inside the leanback grid.
                    gridView.setLayoutManager(new LinearLayoutManager(ReminderAdapter.this.context));
                    gridView.setAdapter(adapter);
                } else {

                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("No Reminder found for Current");
                    gridView.setVisibility(View.GONE);
                }

            }
            else if(viewType==100)
            {
                inflate(context, R.layout.layoutrecording, this);
                listContainer = findViewById(R.id.rcldashvoardvideos);
                titleText = findViewById(R.id.txtfreelable);
                countText = findViewById(R.id.txthowmuch);
                gridView = findViewById(R.id.recyclerView);
                emptyText = findViewById(R.id.text_no_data);
                countText.setText(todayReminders.size()+" Reminders");
                titleText.setText("Today");

                if (todayReminders != null && !todayReminders.isEmpty()) {

                    emptyText.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    // Row clicks in the today, tomorrow, future and ended sections are empty, so
                    // these rows respond only to the menu action.
                    adapter = new ReminderListAdapter(context, todayReminders, new ReminderListAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        }

                        @Override
                        public void onItemMenu(RecyclerView.ViewHolder holder, int position) {
                            View anchorView = holder.itemView;
                            if (anchorView != null) {
                                showPopupMenu(anchorView, todayReminders, position, adapter);
                            }
                        }
                    });
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;
                        }
                    });
                    gridView.setLayoutManager(new LinearLayoutManager(context));
                    gridView.setAdapter(adapter);
                } else {

                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("No Reminder found for Today");
                    gridView.setVisibility(View.GONE);
                }

            }
            else if(viewType==101)
            {
                inflate(context, R.layout.layoutrecording, this);
                titleText = findViewById(R.id.txtfreelable);
                countText = findViewById(R.id.txthowmuch);
                countText.setText(tomorrowReminders.size()+" Reminders");
                gridView = findViewById(R.id.recyclerView);
                titleText.setText("Tomorrow");
                emptyText = findViewById(R.id.text_no_data);

                // The count label is written before this check, so it reads "0 Reminders" beside
                // the empty message when the list is empty.
                if(tomorrowReminders != null && !tomorrowReminders.isEmpty()){

                    emptyText.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    adapter = new ReminderListAdapter(context, tomorrowReminders, new ReminderListAdapter.ItemActionListener(){
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        }
                        @Override
                        public void onItemMenu(RecyclerView.ViewHolder holder, int position) {
                            View anchorView = holder.itemView;
                            if (anchorView != null) {
                                showPopupMenu(anchorView, tomorrowReminders, position, adapter);
                            }
                        }
                    });
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;
                        }
                    });
                    gridView.setLayoutManager(new LinearLayoutManager(context));
                    gridView.setAdapter(adapter);
                } else {

                    emptyText.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    emptyText.setText("No Reminder found for Tomorrow");
                }

            }
            else if(viewType==102)
            {
                inflate(context, R.layout.layoutrecording, this);
                titleText = findViewById(R.id.txtfreelable);
                countText = findViewById(R.id.txthowmuch);
                gridView = findViewById(R.id.recyclerView);
                emptyText = findViewById(R.id.text_no_data);
                // Unlike the other sections, the future page sets its title and count only when it
                // has reminders. The grid's visibility is left as the layout defines it.
                if (futureReminders != null && !futureReminders.isEmpty()) {
                    countText.setText(futureReminders.size()+" Reminders");
                    titleText.setText("Future");
                    emptyText.setVisibility(View.GONE);

                    adapter = new ReminderListAdapter(context, futureReminders, new ReminderListAdapter.ItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        }

                        @Override
                        public void onItemMenu(RecyclerView.ViewHolder holder, int position) {
                            View anchorView = holder.itemView;
                            if (anchorView != null) {
                                showPopupMenu(anchorView, futureReminders, position, adapter);
                            }
                        }
                    });
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;
                        }
                    });
                    gridView.setLayoutManager(new LinearLayoutManager(context));
                    gridView.setAdapter(adapter);
                } else {
                    // An empty future list hides the grid, title and count, and shows no empty
                    // message of its own.
                    gridView.setVisibility(GONE);
                    titleText.setVisibility(GONE);
                    countText.setVisibility(GONE);
                }

            }
            else if(viewType==103)
            {
                inflate(context, R.layout.layoutrecording, this);
                titleText = findViewById(R.id.txtfreelable);
                countText = findViewById(R.id.txthowmuch);
                countText.setText(endedReminders.size()+" Reminders");
                gridView = findViewById(R.id.recyclerView);
                titleText.setText("Reminded and Ended");
                emptyText = findViewById(R.id.text_no_data);

                // Ended reminders use the same delete menu as the others; deleting one also
                // cancels any alarm still registered under its uid.
                if(endedReminders != null && !endedReminders.isEmpty()){

                    emptyText.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    adapter = new ReminderListAdapter(context, endedReminders, new ReminderListAdapter.ItemActionListener(){
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        }
                        @Override
                        public void onItemMenu(RecyclerView.ViewHolder holder, int position) {
                            View anchorView = holder.itemView;
                            if (anchorView != null) {
                                showPopupMenu(anchorView, endedReminders, position, adapter);
                            }
                        }
                    });
                    gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            selectedPosition = position;
                        }
                    });
                    gridView.setLayoutManager(new LinearLayoutManager(context));
                    gridView.setAdapter(adapter);
                }
                else {
                    emptyText.setVisibility(View.VISIBLE);
                    // The ended section's empty message names no period, unlike the current, today
                    // and tomorrow messages.
                    emptyText.setText("No Reminder Found");
                    gridView.setVisibility(View.GONE);
                }

            }

        }

        /**
         * Runs only after the user confirms the dialog; the title comes from showPopupMenu as an
         * empty string. Example: with reminders_data [A, B, C] and position 1, B is read, the list
         * becomes [A, C], the grid redraws, B's database row and alarm are cancelled, and the
         * listener is told.
         */
        public final void deleteReminder(String title, List<LiveChannelModelforsc> reminders_data, int position, ReminderListAdapter adapter) {
            ConfirmDialogs.showConfirmDialog(context, title, dialog -> {
                // The model is read before the removal so cancelReminder still has it after the
                // list has shifted.
                LiveChannelModelforsc model = reminders_data.get(position);
                // When adapter is null the list is left unchanged, but the reminder is still
                // deleted from storage and its alarm cancelled.
                if (adapter != null) {

                    reminders_data.remove(position);
                    // Redraws the whole nested list, because removing one element shifts every
                    // later position.
                    adapter.notifyDataSetChanged();
                }
                cancelReminder(model);
                // Lets the hosting screen react once per confirmed deletion, for example by
                // reloading the lists.
                if (listener != null) {
                    listener.onRemoved();
                }
            });
        }

        /**
         * Starts the playback activity for the clicked reminder's channel. It passes the
         * connection info, the group name "all", the live fullscreen media type and the channel
         * model as extras. The holder argument is not read.
         */
        public final void launchPlayer(List<LiveChannelModelforsc> reminders_data, RecyclerView.ViewHolder holder, int position) {

            LiveChannelModelforsc item = reminders_data.get(position);
            Intent intent = new Intent(context, RemainderTVActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfo);
            intent.putExtra("currentlySelectedGroupName", "all");
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("currentPlayingChannel", item);
            context.startActivity(intent);

        }

        /**
         * Builds a two-option menu, delete and close, anchored on the row view. Each call first
         * dismisses this page's previous popup, so at most one menu per page is open.
         */
        public final void showPopupMenu(View anchorView, List<LiveChannelModelforsc> reminders_data, int position, ReminderListAdapter adapter) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.layout_popup, null);
            RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            // The width comes from a dimension resource; the height wraps the two options.
            int width = (int) (context.getResources().getDimension(R.dimen.popup_dialog_width));
            // Passing true makes the popup focusable, so key and D-pad input goes to the menu
            // while it is open.
            popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            final List<String> options = new ArrayList<>();
            options.add(context.getString(R.string.str_delete));
            options.add(context.getString(R.string.popup_close));

            // The listener captures this call's list, position and adapter, so a delete acts on
            // the row that opened the menu.
            PopupMenuAdapter popupAdapter = new PopupMenuAdapter(context, options, new PopupMenuAdapter.PopupItemClickListener() {
                @Override
                public void onItemClick(PopupMenuAdapter.PopupViewHolder holder, int optionIndex) {
                    String choice = options.get(optionIndex);
                    // Options are matched by their displayed text. Any option other than delete,
                    // such as close, only dismisses the popup.
                    if (choice.equals(context.getString(R.string.str_delete))) {
                        deleteReminder("", reminders_data, position, adapter);
                    }
                    // The popup is dismissed after any choice; for delete, the confirmation dialog
                    // is already showing by then.
                    popupWindow.dismiss();
                }
            });
            recyclerView.setAdapter(popupAdapter);
            if (popupWindow != null) {
                if (anchorView != null) {
                    // showAsDropDown puts the popup below the anchor's bottom-left corner. The
                    // offsets shift it right by half the anchor's width and up by its full height.
                    // For a 400x100 row, the popup starts 200 px in from the row's left edge and
                    // level with the row's top.
                    popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight());
                }
            }

        }

        @SuppressLint("StaticFieldLeak")
        public final void cancelReminder(final LiveChannelModelforsc reminder) {

            if (reminder != null) {

                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... params) {
                        // The database delete runs off the main thread. The alarm is cancelled
                        // only in onPostExecute, after this returns.
                        AppDatabase.getInstance(context).deleteReminderByUid(reminder.getUid());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void result) {
                        super.onPostExecute(result);

                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // AlarmManager.cancel removes alarms whose PendingIntent matches this one.
                        // The request code and intent therefore have to match those used when the
                        // reminder's alarm was set.
                        Intent intent = new Intent(context, MyIntentService.class);
                        PendingIntent pendingIntent;

                        // From Android 12 (API 31) a PendingIntent must state its mutability, so
                        // FLAG_MUTABLE is used there; older versions use FLAG_UPDATE_CURRENT.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            Log.e(TAG, "newNotification if....: ");
                            // The request code is the uid cast to int. A uid of 42 gives 42, but
                            // values above Integer.MAX_VALUE wrap to a different number.
                            pendingIntent = PendingIntent.getBroadcast(context, (int) reminder.getUid(), intent, PendingIntent.FLAG_MUTABLE);

                        } else {
                            pendingIntent = PendingIntent.getBroadcast(context, (int) reminder.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                        if (pendingIntent != null) {

                            alarmManager.cancel(pendingIntent);
                        }
                        // The toast is shown once the background delete has finished, whether or
                        // not an alarm was found to cancel.
                        Toast.makeText(context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();

                    }
                }.execute();
            }

        }

    }

    /**
     * Callback for the screen that owns this adapter; onRemoved fires after each confirmed
     * deletion.
     */
    public interface ReminderListener {
        void onRemoved();
    }

}
