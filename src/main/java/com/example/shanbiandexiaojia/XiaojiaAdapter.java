/*
 * Keeps a caller-supplied list of strings in step with a column of editable rows, one EditText per
 * entry. Each row's TextWatcher writes typed text straight back into that same list object, so the
 * caller's list changes as the user types. Rows are added by addItem, up to a cap of 10, and
 * removed by the row's clear icon, but never below sideNum. changeSideNum raises that floor and
 * pads the list with blanks. getStringList and isEmpty then read the finished list.
 */
package com.example.shanbiandexiaojia;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

//只负责增删改查
public class XiaojiaAdapter extends RecyclerView.Adapter<XiaojiaAdapter.XiaojiaViewHolder> {

    //增开平台
    public void addItem() {
        // At 10 entries the call does nothing and notifies nothing.
        if (data.size() < 10) {
            data.add("");
            notifyItemInserted(data.size() - 1);
        }
    }

    //减开平台
    private void deleteItem(int position) {
        // With sideNum 5, a sixth row can be deleted, but once 5 remain further taps are ignored.
        if (data.size() > sideNum) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    //改变边数，数据不足时补空项
    public void changeSideNum(int sideNum) {
        // Only pads; lowering sideNum removes no rows and only lets later deletions go further.
        this.sideNum = sideNum;
        int oldSize = data.size();
        while (data.size() < sideNum) {
            data.add("");
        }
        // From 3 rows to sideNum 5, two blanks are added and the range (3, 2) is announced; with
        // no padding the count is 0.
        notifyItemRangeInserted(oldSize, data.size() - oldSize);
    }

    //获得逗号分隔的字符串
    public String getStringList() {
        // Entries are joined in list order, so ["a", "", "b"] gives "a,,b" and an empty list gives
        // "".
        String contentStr = "";
        for (int i = 0; i < data.size(); i++) {
            contentStr = contentStr + data.get(i);
            if (i != data.size() - 1) {
                contentStr = contentStr + ",";
            }
        }
        return contentStr;
    }

    //是否存在未填写的项
    public boolean isEmpty() {
        // A row that was typed in and then cleared counts as blank too, because the watcher stores
        // "".
        if(data.contains("")){
            return true;
        }else{
            return false;
        }
    }

    private List<String> data;
    private Context context;
    private int sideNum;

    public XiaojiaAdapter(List<String> data, Context context, int sideNum) {
        this.data = data;
        this.context = context;
        this.sideNum = sideNum;
    }

    @NonNull
    @Override
    public XiaojiaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_item_xiaojia, parent, false);
        return new XiaojiaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull XiaojiaViewHolder holder, int position) {
        // Setting the text before the watcher is added keeps this bind from writing back into
        // data. The watcher of the row's last bind goes first, so a recycled row keeps only one.
        holder.edit_clear.removeTextChangedListener(holder.watcher);
        holder.edit_clear.setText(data.get(position));
        //输入内容同步到数据
        holder.edit_clear.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.set(holder.getAdapterPosition(), s.toString());
            }
        });
        holder.img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position at click time, since a position captured at bind time goes
                // stale after deletions. A row already removed by a quick first tap has none.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    deleteItem(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class XiaojiaViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_clear;
        private EditText edit_clear;
        /**
         * The watcher attached at the last bind, kept so the next bind can detach it.
         */
        private TextWatcher watcher;

        public XiaojiaViewHolder(@NonNull View itemView) {
            super(itemView);
            img_clear = itemView.findViewById(R.id.recy_img_clear);
            edit_clear = itemView.findViewById(R.id.recy_edit_clear);
        }
    }
}
