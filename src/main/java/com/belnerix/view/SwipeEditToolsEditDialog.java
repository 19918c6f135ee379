/*
 * Shows apps in a four-column grid where the user picks at most 9, then writes the picked list to
 * storage only if it changed. setGridData and then setSelectedData must be called in that order,
 * because setSelectedData rebuilds the grid at once. shownItems holds the display order, with a
 * selected flag on each item, and every click toggles a flag and redraws the whole grid.
 * saveSelection compares the picked items against selectedData by package name and position.
 */
package com.belnerix.view;

import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.belnerix.R;
import com.ralritor.launcher.AppItem;
import com.ralritor.dialog.BaseDialog;
import com.ralritor.tools.ToolboxManager;
import com.ralritor.util.ToastHelper;

import java.util.ArrayList;

public class SwipeEditToolsEditDialog extends BaseDialog implements View.OnClickListener {

	public GridLayout gridLayout;
	public ArrayList<AppItem> gridData;
	public ArrayList<AppItem> selectedData;
	
	public ArrayList<AppItem> shownItems;
	
	public SwipeEditToolsEditDialog(Context context) {
		this(context, null);
	}
	
	public SwipeEditToolsEditDialog(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SwipeEditToolsEditDialog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}
	
	@Override
	public View createContentView(){
		gridLayout = new GridLayout(getContext());
		gridLayout.setColumnCount(4);
		
		return gridLayout;
	}
	
	public boolean saveSelection(){
		return saveChanges(getContext(), selectedData, getNewSelectList());
	}
	
	public void rebuildLists(){
		// The list of shown items starts with selectedData's own objects, followed by the gridData
		// items whose package name is not in selectedData; a null or empty gridData leaves only
		// the selected ones.
		gridLayout.removeAllViews();
		ArrayList<AppItem> selectedApps = new ArrayList<AppItem>(); 
		ArrayList<AppItem> noneSelectedApps = new ArrayList<AppItem>();
		if (gridData != null && gridData.size() > 0){
			for (int i = 0; i < gridData.size(); i++){
				if (containsItem(selectedData, gridData.get(i))){
					selectedApps.add(gridData.get(i));
				} else {
					noneSelectedApps.add(gridData.get(i));
				}
			}
		}
		shownItems = new ArrayList<AppItem>();
		addItems(selectedData, true);
		addItems(noneSelectedApps, false);
		populateGrid();
	}
	
	public void populateGrid(){
		gridLayout.removeAllViews();
		for (int i = 0; i < shownItems.size(); i++){
			GridLayoutItemView v = (GridLayoutItemView) LayoutInflater.from(getContext()).inflate(R.layout.grid_layout_item_view, null);
			// The tag stores the item's index in shownItems, which onClick reads back to find the
			// item.
			v.setTag(i);
			ToolboxManager.getInstance().loadIcon(getContext(), v, shownItems.get(i));
			v.setTitle(shownItems.get(i).title.toString());
			v.setOnClickListener(this);
			v.setItemIconBackground(getResources().getDrawable(R.drawable.s_circle));
			v.setChecked(shownItems.get(i).selected);
			gridLayout.addView(v, new LinearLayout.LayoutParams(itemSize, itemSize));
		}
		
		// The title shows the current selected count against the fixed limit of 9.
		titleView.setText(String.format(titleFormat, String.valueOf(getNewSelectList().size()), "9"));
	}
	
	public ArrayList<AppItem> getNewSelectList(){
		ArrayList<AppItem> list = new ArrayList<AppItem>();
		for (int i = 0; i < shownItems.size(); i++){
			if (shownItems.get(i).selected){
				list.add(shownItems.get(i));
			}
		}
		return list;
	}
	
	@Override
	public void onClick(View v) {
		if (v == cancelButton){
			listener.onCancel(this);
		} else if (v == confirmButton){
			listener.onConfirm(this);
		} else if (v instanceof GridLayoutItemView){
			int position = (Integer) v.getTag();
			// Deselecting is always allowed; selecting is refused with a toast once 9 items are
			// already chosen.
			if (shownItems.get(position).selected){
				shownItems.get(position).selected = false;
				populateGrid();
			} else {
				if (getNewSelectList().size() < 9){
					shownItems.get(position).selected = true;
					populateGrid();
				} else {
					ToastHelper.show(getContext(), getResources().getString(R.string.swipe_edit_maximum_text));
				}
			}
		}
	}
	
	@Override
	public void onFinishInflate(){
		super.onFinishInflate();
		cancelButton.setOnClickListener(SwipeEditToolsEditDialog.this);
		confirmButton.setOnClickListener(SwipeEditToolsEditDialog.this);
	}
	
	public void setGridData(ArrayList<AppItem> gridData) {
		this.gridData = new ArrayList<AppItem>();
		this.gridData.addAll(gridData);
	}

	public void setSelectedData(ArrayList<AppItem> selectedData) {
		this.selectedData = new ArrayList<AppItem>();
		this.selectedData.addAll(selectedData);
		
		rebuildLists();
	}
	
	public void prepareItems(Context context, ArrayList<AppItem> list) {
		for (int i = 0; i < list.size(); i++){
			list.get(i).prepare(context);
		}
	}
	
	/**
	 * Matches by packageName, not by object identity.
	 */
	public boolean containsItem(ArrayList<AppItem> packages, AppItem app){
		for (int i = 0; i < packages.size(); i++){
			if (packages.get(i).packageName.equals(app.packageName)){
				return true;
			}
		}
		return false;
	}
	
	public void addItems(ArrayList<AppItem> items, boolean selected) {
		for (int i = 0; i < items.size(); i++){
			AppItem tmp = items.get(i);
			// This sets the flag on the caller's own AppItem objects, so the items in gridData and
			// selectedData are changed too.
			tmp.selected = selected;
			shownItems.add(tmp);
		}
	}
	
	public boolean saveChanges(Context context, ArrayList<AppItem> oldData, ArrayList<AppItem> newData) {
		// A change in size always rewrites storage; a list of the same size is compared position
		// by position, so old [a, b] against new [b, a] also counts as a change and is saved.
		if (newData.size() != oldData.size()){
			clearSaved(context);
			saveItems(context, newData);
			
			return true;
		} else { //Need check one by one
			boolean isDiff = false;
			for (int i = 0; i < newData.size(); i++){
				if (!newData.get(i).packageName.equals(oldData.get(i).packageName)){
					isDiff = true;
				}
			}
			
			if (isDiff){
				clearSaved(context);
				saveItems(context, newData);
				
				return true;
			}
		}
		
		// Returns true only when storage was rewritten.
		return false;
	}
	
	public void clearSaved(Context context) {
		AppItem app = new AppItem();
		app.deleteAll(context);
	}
	
	public void saveItems(Context context, ArrayList<AppItem> list){
		ContentValues[] values = new ContentValues[list.size()];
		for (int i = 0; i < list.size(); i++){
			// Each item is given its index in the list, so the saved rows follow the current grid
			// order.
			values[i] = list.get(i).toContentValues(context, i);
		}
		AppItem app = new AppItem();
		app.insertAll(context, values);
	}

}
