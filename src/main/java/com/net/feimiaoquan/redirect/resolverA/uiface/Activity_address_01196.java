/*
 * Lists the signed-in user's saved delivery addresses and lets the user pick one, delete one, or
 * open the add-address screen. Each server call runs a UsersThread runnable on a new Thread, and
 * its reply comes back through requestHandler, where the what code picks the branch. Code 230
 * carries the address list and rebuilds the adapter and item listeners. Code 200 answers a
 * selection and, on success "1", returns the chosen address to the caller with result code 10.
 * Code 1 answers a delete and, on success, reloads the list. The list is requested in onCreate and
 * again in every onResume.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.AddressAdapter196;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_address_01196 extends Activity implements View.OnClickListener{

	private LinearLayout return_linear;
	private Context context;
	private List<Member_01152> articles;
	private ListView lv1;
	/**
	 * Replaced by a new adapter on every list reply; the item listeners read rows through it.
	 */
	AddressAdapter196 adapter;
	
	private TextView add_address;
	private Intent intent;
	/**
	 * dizhi, nickname, phone and addId are captured on item click but reach the caller only after
	 * the server confirms the selection with reply 200.
	 */
	private String dizhi = "";
	private String nickname = "";
	private String phone = "";
	private String addId = "";
	private PopupWindow popupWindow;
	
	
    /**
     * Created during field setup on the main thread, so replies posted here from the worker
     * threads run on the UI thread and may touch views.
     */
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {


            String jsonString;
            switch (msg.what) {

                case 230:
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "返回数据");
                 
                    // The cast assumes the list reply always carries an ArrayList of Member_01152;
                    // articles keeps the same list.
                    ArrayList<Member_01152> list  = (ArrayList<Member_01152>)msg.obj;
                    articles = list;
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", list);
                   
                    // The handler is passed to the adapter as well, so the adapter can post to
                    // this same dispatcher.
                    adapter = new AddressAdapter196(Activity_address_01196.this, Activity_address_01196.this, lv1, list,requestHandler);

                    lv1.setAdapter(adapter);
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire and send a selection request.
                    lv1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                            showPopupspWindow_del(view, ((Member_01152) adapter.getItem(position)).getId());
                            return true;
                        }
                    });
                    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
                            String dizhi1 = ((Member_01152) adapter.getItem(position)).getReceiving_address();
                            String dizhi2 = ((Member_01152) adapter.getItem(position)).getSpecific_position();

                            // The two address parts are joined with no separator; for example, "A"
                            // and "B" give "AB".
                            dizhi = dizhi1+dizhi2;
                            nickname = ((Member_01152) adapter.getItem(position)).getContacts();
                            phone = ((Member_01152) adapter.getItem(position)).getTelephone();
                            String addressid = ((Member_01152) adapter.getItem(position)).getId();

                            addId = addressid;
                            String mode = "mod_address";
                            // Sends the user id and the chosen address id under mode
                            // "mod_address"; the answer arrives as what 200.
                            String[] params = {Util.userid,addressid};
                            UsersThread_01152 b = new UsersThread_01152(mode, params, requestHandler);
                            Thread thread = new Thread(b.runnable);
                            thread.start();
                        }
                    });
                    break;
                case 200:

                 	jsonString = (String)msg.obj;
                 	LogDetect.send(LogDetect.DataType.specialType, "feimiao_shopDetails_01152：a", jsonString);
                    JSONObject jo;
                  
					try {
						jo = new JSONObject(jsonString);
						// A reply without "success" makes getString throw, which is caught below,
						// so neither toast is shown and the screen stays open.
						String success = jo.getString("success");
	 					 if(success.equals("1")){
	 						 Toast.makeText(Activity_address_01196.this, "修改完成", Toast.LENGTH_SHORT).show();
	 						 Intent intent = new Intent();
	 						 intent.putExtra("dizhi", dizhi);
	 						 intent.putExtra("nickname", nickname);
	 						 intent.putExtra("phone", phone);
	 						 intent.putExtra("addId", addId);
	 						 // Result code 10 with the extras dizhi, nickname, phone and addId is
	 						 // what the calling screen receives before this one finishes.
	 						 Activity_address_01196.this.setResult(10, intent);
	 						 finish();
	 					 }else{
	 						 Toast.makeText(Activity_address_01196.this, "修改失败", Toast.LENGTH_SHORT).show();
	 					 }
					} catch (JSONException e) {
						e.printStackTrace();
					}
                  
                    break;
                case 1:
     
                	jsonString = (String)msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_shopDetails_01152：a", jsonString);
                   
                    JSONObject jo1;
					try {
						jo1 = new JSONObject(jsonString);
						String success = jo1.getString("success");            
	                    if(success.equals("1")){
	                        Toast.makeText(Activity_address_01196.this, "删除完成", Toast.LENGTH_SHORT).show();
	                        // A successful delete requests the whole list again, which comes back
	                        // as what 230 and rebuilds the adapter.
	                        search_add_ress();
	                    }else{
	                        Toast.makeText(Activity_address_01196.this, "删除失败", Toast.LENGTH_SHORT).show();

	                    }
					} catch (JSONException e) {
						e.printStackTrace();
					}
                    break;
			
            }
        }
    };
	
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "进入布局文件开始");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.receiving_01152);
		
		
		lv1 = (ListView) findViewById(R.id.lv1);
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		 
		return_linear.setOnClickListener(this);
		
		add_address = (TextView) findViewById(R.id.add_address);
		add_address.setOnClickListener(this);
		
		// First list request; the onResume that follows onCreate sends another.
		search_add_ress();
	}
	
	public void search_add_ress(){
        String mode = "search_add_ress";
        String[] params = {Util.userid};
        UsersThread_01152 b = new UsersThread_01152(mode, params, requestHandler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }
	
	@Override
    public void onResume() {
        super.onResume();
       
        // Reloading on every resume makes an address added in feimiao_tianjia_address_01152 appear
        // when the user returns here.
        search_add_ress();

    }
	
	/**
	 * Builds a new popup on each long press and stores it in popupWindow, which both button
	 * listeners dismiss; id is the address to delete.
	 */
	public void showPopupspWindow_del(View parent, final String id) {


        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.longdelete196, null);

        ImageView cancel = (ImageView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });

        TextView delete = (TextView) view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mode = "delete_address";
                // The delete goes through UsersThread_01196A rather than UsersThread_01152. Its
                // reply is handled as what 1, and the popup closes without waiting for it.
                String[] params = {Util.userid, id};
                UsersThread_01196A b = new UsersThread_01196A(mode, params, requestHandler);
                Thread thread = new Thread(b.runnable);
                thread.start();
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setFocusable(true);

        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 0.4 while the popup is open; onDismiss restores it to
        // 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        // A non-null background drawable lets touches outside the popup dismiss it, which then
        // runs the onDismiss restore.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

     
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int xPos = (wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2);


        // Shown centred in the window with no offset.
        popupWindow.showAtLocation(parent,
                Gravity.CENTER, 0 , 0);


        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        WindowManager.LayoutParams lp = getWindow()
                                .getAttributes();
                        // Resets the alpha and clears FLAG_DIM_BEHIND so the window looks normal
                        // again after any dismissal, whether by cancel, delete or an outside
                        // touch.
                        lp.alpha = 1f;

                        getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);

                    }
                });

    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.add_address:
			// No result is expected from the add screen; the onResume reload picks up the new
			// address.
			startActivity(new Intent(this,feimiao_tianjia_address_01152.class));
			
			break;
		
		default:
			break;
		}
	}

}
