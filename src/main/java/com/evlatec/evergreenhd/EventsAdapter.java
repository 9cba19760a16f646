/*
 * Shows a list of Event objects as rows of a RecyclerView, putting each event's title in one text
 * view, and reports a tapped row to a listener with its event and position. The adapter keeps the
 * caller's list itself, so the owner changes that list in place and calls notifyDataSetChanged, as
 * MainActivity does after loading events.
 */
package com.evlatec.evergreenhd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlatec.evergreenhd.data.model.Event;

import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventViewHolder> {

    public interface OnEventClickListener {
        void onEventClick(Event event, int position);
    }

    /**
     * Kept by reference: whatever the owner adds or clears shows up on the next bind or click.
     */
    private List<Event> events;
    private OnEventClickListener onEventClickListener;

    public EventsAdapter(List<Event> events, OnEventClickListener onEventClickListener) {
        this.events = events;
        this.onEventClickListener = onEventClickListener;
    }

    @NonNull
    @Override
    public EventsAdapter.EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_meeting, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventsAdapter.EventViewHolder holder, int position) {
        Event event = events.get(position);
        holder.name.setText(event.getTitle());
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvMeetingTitle);
            // Each holder is its own click listener, set once when the row is created and kept as
            // the holder is rebound to other positions.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener given, taps do nothing.
            if (onEventClickListener != null) {
                int position = getAdapterPosition();
                // The position is NO_POSITION while the row is being removed or the data was just
                // changed and not yet laid out; such taps are dropped so events.get is not called
                // with -1.
                if (position != RecyclerView.NO_POSITION) {
                    onEventClickListener.onEventClick(events.get(position), position);
                }
            }
        }
    }
}
