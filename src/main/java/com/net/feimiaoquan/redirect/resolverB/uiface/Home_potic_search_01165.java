/*
 * Handles a topic search screen. Tapping one of four suggestion texts copies its text into the
 * search box and logs the chosen text through LogDetect. The clear icon empties the search box and
 * shows a short toast. The delete-record icon only shows a toast. The back control closes the
 * screen.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;

public class Home_potic_search_01165 extends Activity implements View.OnClickListener {
    private LinearLayout linear_search,back1;
    private GridView grid_search;
    private EditText topic_text;
    private ImageView cancel2,delete_record;
    private TextView t1,t2,t3,t4;
    /**
     * tuijian_note holds the text of the suggestion tapped most recently; each tap overwrites it.
     */
    private String tuijian_note,search_note;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_potic_search_01165);
        linear_search=(LinearLayout)findViewById(R.id.linear_search);
        grid_search=(GridView)findViewById(R.id.grid_search);
        topic_text=(EditText)findViewById(R.id.topic_text);
        back1=(LinearLayout)findViewById(R.id.back1);
        cancel2=(ImageView)findViewById(R.id.cancel2);
        delete_record=(ImageView)findViewById(R.id.delete_record);
        t1=(TextView) findViewById(R.id.t1);
        t2=(TextView)findViewById(R.id.t2);
        t3=(TextView)findViewById(R.id.t3);
        t4=(TextView)findViewById(R.id.t4);
        back1.setOnClickListener(this);
        cancel2.setOnClickListener(this);
        delete_record.setOnClickListener(this);
        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
        t3.setOnClickListener(this);
        t4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back1) {
            finish();
        }else if(i==R.id.cancel2){
            // Only the box's text is cleared; the suggestion texts and tuijian_note stay as they
            // are.
            topic_text.setText("");
            Toast.makeText(this,"清空搜索框内容",Toast.LENGTH_SHORT).show();
        }else if(i==R.id.delete_record){
            // This branch changes no state; it only shows the toast message.
            Toast.makeText(this,"删除搜索记录",Toast.LENGTH_SHORT).show();
        }else if(i==R.id.t1){
            // The same three steps run for t1 to t4: read the tapped suggestion, log it, then
            // replace the search box text with it.
            tuijian_note=t1.getText().toString();
            LogDetect.send(LogDetect.DataType.specialType, "获取推荐内容:", tuijian_note);
            topic_text.setText(tuijian_note);
        }else if(i==R.id.t2){
            tuijian_note=t2.getText().toString();
            LogDetect.send(LogDetect.DataType.specialType, "获取推荐内容:", tuijian_note);
            topic_text.setText(tuijian_note);
        }else if(i==R.id.t3){
            tuijian_note=t3.getText().toString();
            LogDetect.send(LogDetect.DataType.specialType, "获取推荐内容:", tuijian_note);
            topic_text.setText(tuijian_note);
        }else if(i==R.id.t4){
            tuijian_note=t4.getText().toString();
            LogDetect.send(LogDetect.DataType.specialType, "获取推荐内容:", tuijian_note);
            topic_text.setText(tuijian_note);
        }
    }


}
