package com.net.feimiaoquan.classroot.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies items to a wheel view
 */
public interface WheelViewAdapter {
	// Get count of items
	public int getItemsCount();
	
	// Get view item by index
	public View getItem(int index, View convertView, ViewGroup parent);
	
	// Get view for empty space
	public View getEmptyItem(View convertView, ViewGroup parent);
	
	// Register DataSetObserver
	public void registerDataSetObserver(DataSetObserver observer);
	
	// Unregister DataSetObserver
	public void unregisterDataSetObserver(DataSetObserver observer);
}
