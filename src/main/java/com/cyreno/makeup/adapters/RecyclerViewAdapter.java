package com.cyreno.makeup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyreno.makeup.R;
import com.cyreno.makeup.activities.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows ModelSub rows and native ad rows of one list. filter changes that list in place, so the
 * activities' click handlers read the rows by the position they show at.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private static final int TYPE_MENU = 0;
    private static final int TYPE_AD = 1;

    private List<Object> _data;
    private Context _c;
    private ArrayList<Object> origList;

    public RecyclerViewAdapter(Context c, List<Object> dt) {
        _data = dt;
        this._c = c;
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return _data.get(position) instanceof UnifiedNativeAd ? TYPE_AD : TYPE_MENU;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        int layout = viewType == TYPE_AD ? R.layout.list_item_ad : R.layout.list_item_menu;
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Object row = _data.get(i);
        if (row instanceof UnifiedNativeAd) {
            viewHolder.Name.setText(((UnifiedNativeAd) row).getHeadline());
        } else {
            ModelSub modelSub = (ModelSub) row;
            viewHolder.Name.setText(modelSub.getTitle());
            Glide.with(_c).load(modelSub.getImage()).into(viewHolder.icon);
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * Refills the list with the remedies whose title contains text, ignoring case; empty text gives
     * back every row, ads included. Non-empty text that matches nothing reveals the request card.
     * The rows are copied at the first filter, not at construction, so ads loaded by then are kept.
     */
    public void filter(String text) {
        String query = text.toLowerCase();
        if (origList == null) {
            origList = new ArrayList<>(_data);
        }
        _data.clear();
        if (query.isEmpty()) {
            _data.addAll(origList);
        } else {
            for (Object row : origList) {
                if (row instanceof ModelSub && ((ModelSub) row).getTitle().toLowerCase().contains(query)) {
                    _data.add(row);
                }
            }
        }
        if (MainActivity.cardRequest != null) {
            if (!query.isEmpty() && _data.isEmpty()) {
                App_Constants.startRevealAnim(MainActivity.cardRequest);
            } else {
                MainActivity.cardRequest.setVisibility(View.GONE);
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Name;
        ImageView icon;

        ViewHolder(View v) {
            super(v);
            Name = v.findViewById(R.id.kitchen_name);
            icon = v.findViewById(R.id.icon);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
