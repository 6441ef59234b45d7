/*
 * Grid adapter over IndexDb entries that shows each entry's name and an image decoded from the
 * file path stored in the entry. The positional accessors read fields from the inherited list, and
 * getView recycles row views through an IndexViewHolder kept in the view tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.db.IndexDb;

public class IndexGridAdapter extends NyBaseAdapter<IndexDb> {


    public IndexGridAdapter(Context mContext) {
        super(mContext);

    }

    /**
     * All four accessors index mList directly, so a position outside its range throws.
     */
    public int getDTag(int postion) {
        return mList.get(postion).getD_tag();
    }

    public int getDId(int postion) {
        return mList.get(postion).getD_id();
    }

    public int getDPara(int postion) {
        return mList.get(postion).getD_para();
    }

    public String getDName(int postion) {
        return mList.get(postion).getD_name();
    }


    /**
     * Returns the boxed position, not the IndexDb; entry data comes from the accessors.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int postion, View mView, ViewGroup viewHolder) {

        final IndexViewHolder holder;
        // A new row is inflated only when no recycled view is passed in; otherwise the holder
        // stored in its tag is reused.
        if (mView == null) {
            mView = mInflater.inflate(R.layout.item_mainpager_grid, null);
            holder = new IndexViewHolder();
            holder.icon = (ImageView) mView.findViewById(R.id.module_im);
            holder.name = (TextView) mView.findViewById(R.id.module_mane);
            mView.setTag(holder);
        } else {
            holder = (IndexViewHolder) mView.getTag();
        }
        Bitmap bmap = null;
        IndexDb entity = new IndexDb();
        entity = mList.get(postion);
        holder.name.setText(entity.getD_name());


        String picpath = entity.getLoc_png();
        if (bmap == null) {
            // The file is decoded on every bind and nothing is cached. decodeFile returns null for
            // a missing or undecodable file, which leaves the icon empty.
            bmap = BitmapFactory.decodeFile(picpath, null);
        }
        if (true) {
            holder.icon.setImageBitmap(bmap);

        }
        return mView;

    }

}
