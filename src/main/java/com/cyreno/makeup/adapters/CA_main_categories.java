/*
 * Binds ModelCategory items into list_item_categories rows, putting the page title and the name
 * into two TextViews. Tapping a row both forwards to any registered OnItemClickListener and opens
 * SubActivity for that category, passing the row position as "id" and the shown name as "name".
 * SubActivity treats id 0 and 1 as its fixed and favourites lists, so the first two rows here open
 * those rather than a RemedyData category.
 */
package com.cyreno.makeup.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.makeup.R;
import com.cyreno.makeup.activities.SubActivity;
import com.cyreno.makeup.model.ModelCategory;

import java.util.ArrayList;
import java.util.List;

public class CA_main_categories extends RecyclerView.Adapter<CA_main_categories.ViewHolder> {

    private List<ModelCategory> _data;
    private Context _c;
    private ArrayList<ModelCategory> origList;

    /**
     * _data is the caller's list itself, while origList is a copy of its items taken at
     * construction.
     */
    public CA_main_categories(Context c, List<ModelCategory> dt) {
        _data = dt;
        this._c = c;
        origList = new ArrayList<>();
        origList.addAll(_data);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_categories, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder,final int position) {

        final ModelCategory modelCategory = _data.get(position);

        // Name shows the page title and title shows the category name; title's text is what
        // SubActivity later receives as its screen title.
        viewHolder.Name.setText(modelCategory.getPageTitle());

        viewHolder.title.setText(modelCategory.getName());

        // The click listener set here replaces the one set in ViewHolder, so it calls that one too
        // and a registered mItemClickListener still hears row clicks.
        viewHolder.Clayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.onClick(view);
                Log.e("kf","cat clicked");
                Intent mIntent = new Intent(_c.getApplicationContext(), SubActivity.class);
                // The position is the one captured when this row was bound, not read again at
                // click time.
                mIntent.putExtra("id", position);
                mIntent.putExtra("name", viewHolder.title.getText());
                // _c may be an application context, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                _c.startActivity(mIntent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout Clayout;
        TextView title;
        TextView Name;
        public ImageView icon;

        public ViewHolder(@NonNull View v) {
            super(v);

            Clayout = v.findViewById(R.id.cardview_layout);
            Name = v.findViewById(R.id.name);
            title = v.findViewById(R.id.title);
            Clayout.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed, so a listener may see -1 even though the SubActivity launch uses the
                // bound position.
                mItemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
