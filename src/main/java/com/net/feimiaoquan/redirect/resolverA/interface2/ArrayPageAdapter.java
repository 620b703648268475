/*
 * Pager adapter over a list of items of type T, one page per item. It connects to
 * BasePageAdapter's calls: createView inflates the layout given by getItemLayout. updateView by
 * position looks up the item and passes it to the typed updateView, which subclasses override.
 */
package com.net.feimiaoquan.redirect.resolverA.interface2;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class ArrayPageAdapter<T> extends BasePageAdapter{

    private List<T> dataList = new ArrayList<>();

    public ArrayPageAdapter(){
        super();
    }
    public ArrayPageAdapter(List<T> data){
        super();
        addAll(data);
    }



    @Override
    protected final View createView(@NonNull LayoutInflater inflater,int position) {
        return inflater.inflate(getItemLayout(position),null);
    }

    protected void updateView(View view, int position){
        // getData throws for a position outside the list.
        updateView(view,getData(position));
    }

    /**
     * Does nothing unless overridden.
     */
    protected void updateView(View view,T data){

    }

    protected abstract int getItemLayout(int position);

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public T getData(int position){
        return dataList.get(position);
    }

    /**
     * POSITION_NONE when absent, so the pager rebuilds pages it cannot match. Matching uses equals, so for array items it is identity.
     */
    public int getItemPosition(Object object){
        int index = dataList == null ? -1 : dataList.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    public void add(T item){
        dataList.add(item);
    }

    public void addAll(Collection<T> data){
        dataList.addAll(data);
    }

    public void addAll(T[] data){
        addAll(Arrays.asList(data));
    }

    public void clear(){
        // Swaps in a new empty list rather than emptying the old one, so a list passed to addAll
        // earlier is left untouched.
        dataList = new ArrayList<T>();
    }
}
