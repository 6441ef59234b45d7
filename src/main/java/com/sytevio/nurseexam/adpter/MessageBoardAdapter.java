/*
 * List adapter that shows message board entries as a sender label plus text, reusing row views
 * through a MessageViewHolder stored in the view tag.
 */
package com.sytevio.nurseexam.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.base.NyBaseAdapter;
import com.sytevio.nurseexam.sdk.models.MessageBoard;

public class MessageBoardAdapter extends NyBaseAdapter<MessageBoard> {

    public MessageBoardAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(final int postion, View mView, ViewGroup viewHolder) {
        final MessageViewHolder holder;
        if (null == mView) {
            mView = mInflater.inflate(R.layout.item_message_content, null);
            holder = new MessageViewHolder();
            holder.name = (TextView) mView.findViewById(R.id.name);
            holder.content = (TextView) mView.findViewById(R.id.content);
            mView.setTag(holder);
        } else {
            holder = (MessageViewHolder) mView.getTag();
        }
        // The new instance is replaced at once by the list entry.
        MessageBoard entity = new MessageBoard();
        entity = mList.get(postion);
        // Content must not be null. An entry with empty content shows a blank row.
        if (!entity.getM_Content().equals("")) {
            // An entry whose M_F_id is 0 is labelled as the user's own message; any other value
            // gets the administrator label.
            if (entity.getM_F_id() == 0) {
                holder.name.setText("我：");
            } else {
                holder.name.setText("管理员：");
            }
            holder.content.setText(entity.getM_Content());
        } else {
            // Both fields are cleared because a recycled row would otherwise keep the previous
            // entry's text.
            holder.name.setText("");
            holder.content.setText("");
        }

        return mView;
    }


}
