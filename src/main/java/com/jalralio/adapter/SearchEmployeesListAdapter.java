/*
 * List adapter over a list of members owned by the caller; it recycles rows through a ViewHolder
 * kept in each row's tag.
 */
package com.jalralio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalralio.bswk.R;
import com.jalralio.gsonBean.GroupEmployees;

import java.util.ArrayList;

/**
 * 查询到的集团人员列表：每行显示姓名、电话、身份证号
 */
public class SearchEmployeesListAdapter extends BaseAdapter {
	private ArrayList<GroupEmployees> employeesList;
	private LayoutInflater mInflater;

	public SearchEmployeesListAdapter(Context context, ArrayList<GroupEmployees> employeesList) {
		// The list is kept by reference, so the caller's later changes show after
		// notifyDataSetChanged.
		this.employeesList = employeesList;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return employeesList.size();
	}

	@Override
	public Object getItem(int position) {
		return employeesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated without a parent, so the layout params on the XML root are not applied.
			convertView = mInflater.inflate(R.layout.search_employees_item, null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
			viewHolder.idCode = (TextView) convertView.findViewById(R.id.tv_idCode);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.name.setText(employeesList.get(position).getName());
		viewHolder.phone.setText(employeesList.get(position).getPhone());
		viewHolder.idCode.setText(employeesList.get(position).getIdCode());
		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView phone;
		TextView idCode;
	}
}
