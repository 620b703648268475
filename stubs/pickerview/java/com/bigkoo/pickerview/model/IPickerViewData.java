/*
 * Stand-in for Android-PickerView com.bigkoo.pickerview.model.IPickerViewData (library not served), written
 * from the app's calls: an option item that gives its own wheel text (the app calls getPickerViewText() on
 * the province items it hands to the picker).
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
