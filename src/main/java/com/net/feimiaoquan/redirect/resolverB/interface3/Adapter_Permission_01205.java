/*
 * Lists permission entries in a ListView, each row showing a description and a switch for whether
 * the permission is open. Rows are reused through a holder stored in the view's tag. A row that is
 * not open posts message 9601 with its bean to the adapter's Handler when tapped. setState,
 * getState and isAllOpen look entries up by their code.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_Permission_01205;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

import java.util.List;

public class Adapter_Permission_01205 extends DataListMoudle.IStandardBaseAdapter<Bean_Permission_01205> {

    public Adapter_Permission_01205(Context context, List list, Handler handler) {
        super(context, list, handler);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // On first use of a row view, inflate it and keep its holder in the tag so that later
        // calls skip findViewById.
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_permission_01205, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.updateView(position,getBean(position));
        return convertView;
    }

    public void setState(int code,boolean open) {
        // Changes only the first entry with this code and calls no refresh, so its switch shows
        // the new state only after the list redraws. An unknown code changes nothing.
        for (int i = 0;i < getCount();i++){
            Bean_Permission_01205 bean = getBean(i);
            if (bean.getCode() == code){
                bean.setOpen(open);
                break;
            }
        }
    }


    public boolean getState(int code){
        for (int i = 0;i < getCount();i++){
            Bean_Permission_01205 bean = getBean(i);
            if (bean.getCode() == code){
                return bean.isOpen();
            }
        }
        // No entry has this code, so it reads as closed.
        return false;
    }

    public boolean isAllOpen(){
        for (int i = 0;i < getCount();i++){
            Bean_Permission_01205 bean = getBean(i);
            if (!bean.isOpen()){
                return false;
            }
        }
        // An empty list gives true, since no entry was found closed.
        return true;
    }
    private class ViewHolder{
        View root;
        TextView descript;
        Switch state;

        public ViewHolder(View root) {
            this.root = root;
            descript = (TextView) root.findViewById(R.id.descript);
            state = (Switch) root.findViewById(R.id.state);
        }

        public void updateView(int position,final Bean_Permission_01205 data){
            descript.setText(data.getDescript());
            state.setChecked(data.isOpen());
            if (!data.isOpen()){
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ask the handler to request this permission
                        getHandler().sendMessage(getHandler().obtainMessage(9601, data));
                    }
                });
            } else {
                // Clearing is needed because holders are reused: without it, a row now showing an
                // open permission would keep the listener and bean from its earlier binding.
                root.setOnClickListener(null);
            }
        }
    }
}
