/*
 * RecyclerView adapter for Buy items, each shown as a name, an image resource and a price. Each
 * holder looks up its child views once when created, and onBindViewHolder fills them. When a
 * listener is set, the bind also attaches click and long-press handlers. A long press reports the
 * item, then removes it from the backing list and animates the removal.
 */
package com.jalralio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalralio.bswk.R;
import com.jalralio.info.Buy;

import java.util.List;

public class RecyAdapter extends RecyclerView.Adapter <RecyAdapter.RecViewHolder>{
  
    private LayoutInflater mInflater;
    private List<Buy> mDatas;  
    
    /**
     * Checked at bind time, so only rows bound after it is set get the click handlers.
     */
    private  OnItemClickLitener mOnItemClickLitener;
	 
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
    	this.mOnItemClickLitener = mOnItemClickLitener;
    }   
  
    public class RecViewHolder extends RecyclerView.ViewHolder{  
    	TextView buy_name;
    	ImageView buy_img;
    	TextView buy_price;
        
        /**
         * Child views are looked up once per holder and reused on every later bind.
         */
        public RecViewHolder(View view)  {  
            super(view);
    		buy_name = (TextView) view.findViewById(R.id.buy_spname);
    		buy_img = (ImageView) view.findViewById(R.id.buy_sp);
    		buy_price = (TextView) view.findViewById(R.id.buy_price);
        }  
    }  
  
    public RecyAdapter(Context context, List<Buy> datats)  
    {  
        mInflater = LayoutInflater.from(context);  
        mDatas = datats;  
    }  
  
    //创建ViewHolder，返回每一项的布局  
    @Override 
    public RecViewHolder onCreateViewHolder(ViewGroup parent, int viewType){  
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        return new RecViewHolder(mInflater.inflate(R.layout.sc_adapter, parent,false));
    }  
  
    //将数据与界面进行绑定的操作  
    @Override  
    public void onBindViewHolder(final RecViewHolder holder, int position){
        holder.buy_name.setText(mDatas.get(position).getBuy_name());  
        holder.buy_img.setImageResource(mDatas.get(position).getBuy_img());  
        holder.buy_price.setText(mDatas.get(position).getBuy_price());  
        
        // Handlers are attached on a bind only when a listener exists.
        if(mOnItemClickLitener != null){
        	holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// getLayoutPosition is read at click time rather than captured at bind time,
					// so it stays correct after earlier removals shift rows.
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.itemView, pos);
				}
			});
        	holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
					// Removal comes after the callback, so the listener sees the position while
					// the item is still in the list.
					removeData(pos);
					// Returning true consumes the long press, so no click fires on release.
					return true;
				}
			});
        }
    }  
  
    //获取数据的数量  
    @Override  
    public int getItemCount() {  
        return mDatas.size();  
    }  
    
    /**
     * Removes the item from the shared list and notifies only that slot, so later rows shift up
     * with an animation instead of a full rebind. position must be in 0..size-1, or remove throws.
     */
    public void removeData(int position) {
    	mDatas.remove(position);
        notifyItemRemoved(position);
    }
    
    public interface OnItemClickLitener{
    	 void onItemClick(View view, int position);
    	 void onItemLongClick(View view, int position);
    }
}
