/*
 * Binds a list of ModelOffline items into list_item_menu rows, showing each title in a TextView
 * and loading its image through Glide. Row clicks land on ViewHolder.onClick, which forwards the
 * row view and adapter position to whatever OnItemClickListener was registered with
 * setOnItemClickListener.
 */
package com.cyreno.makeup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.makeup.R;
import com.cyreno.makeup.model.ModelOffline;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CA_home extends RecyclerView.Adapter<CA_home.ViewHolder> {

    private List<ModelOffline> _data;
    private Context _c;
    private ArrayList<ModelOffline> origList;

    /**
     * _data keeps the caller's list itself, so items the caller adds or removes show after a
     * notify; origList is a separate snapshot of the items at construction time.
     */
    public CA_home(Context c, List<ModelOffline> dt) {
        _data = dt;
        this._c = c;
        origList = new ArrayList<>();
        origList.addAll(_data);

    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_menu, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        ModelOffline modelOffline = _data.get(i);
        viewHolder.Name.setText(modelOffline.getTitle());

        // Glide loads the image asynchronously and clears a pending load when the same ImageView
        // is rebound, so recycled rows do not show a stale picture.
        Glide.with(_c).load(modelOffline.getImage()).into(viewHolder.icon);
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout Clayout;
        TextView desc;
        TextView Name;
        public ImageView icon;

        public ViewHolder(View v) {
            super(v);
            Clayout = v.findViewById(R.id.cardview_layout);
            Name = v.findViewById(R.id.kitchen_name);
            desc = v.findViewById(R.id.desc);
            icon = v.findViewById(R.id.icon);
            // Only the cardview_layout container is clickable; taps elsewhere in the row do
            // nothing.
            Clayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (mItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before layout, so a listener may receive -1.
                mItemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
