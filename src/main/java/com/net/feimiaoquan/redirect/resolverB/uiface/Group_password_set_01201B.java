/*
 * Runs a four-digit PIN keypad whose entered digits go back to the calling activity. Each digit
 * key fills the first empty slot of t1 to t4, in order. Filling t4 calls back(), which joins the
 * four slots into one string. back() returns that string as the "pwd" extra with RESULT_OK and
 * closes the screen. The return button also calls back(), so a shorter PIN, or an empty one, can
 * be returned too; the delete key empties slots from the right.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;

public class Group_password_set_01201B extends Activity implements View.OnClickListener {
    /**
     * Each digit layout and the delete and return layouts get this activity as their click
     * listener, and onClick tells them apart by view id.
     */
    private LinearLayout return_linear,delete,one,two,three,four,five,six,seven,eight,nine,zero;
    private Intent intent;
    private Bundle extraBundle;
    /**
     * The four digit slots; an empty text means a slot is still free, and the slots are always
     * filled in the order t1, t2, t3, t4.
     */
    private TextView t1,t2,t3,t4;
    /**
     * Set only inside back(), just before it is sent back to the caller.
     */
    private String pwd="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_password_set_01201);
        return_linear=(LinearLayout)findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        one=(LinearLayout)findViewById(R.id.one);
        one.setOnClickListener(this);
        two=(LinearLayout)findViewById(R.id.two);
        two.setOnClickListener(this);
        three=(LinearLayout)findViewById(R.id.three);
        three.setOnClickListener(this);
        four=(LinearLayout)findViewById(R.id.four);
        four.setOnClickListener(this);
        five=(LinearLayout)findViewById(R.id.five);
        five.setOnClickListener(this);
        six=(LinearLayout)findViewById(R.id.six);
        six.setOnClickListener(this);
        seven=(LinearLayout)findViewById(R.id.seven);
        seven.setOnClickListener(this);
        eight=(LinearLayout)findViewById(R.id.eight);
        eight.setOnClickListener(this);
        nine=(LinearLayout)findViewById(R.id.nine);
        nine.setOnClickListener(this);
        zero=(LinearLayout)findViewById(R.id.zero);
        zero.setOnClickListener(this);
        delete=(LinearLayout)findViewById(R.id.delete);
        delete.setOnClickListener(this);
        t1=(TextView)findViewById(R.id.t1);
        t2=(TextView)findViewById(R.id.t2);
        t3=(TextView)findViewById(R.id.t3);
        t4=(TextView)findViewById(R.id.t4);
    }

    /**
     * Builds the result from whatever the slots hold now, so it works for both a finished
     * four-digit entry and an early return.
     */
    public void back(){
        // Plain string joining keeps leading zeros and skips empty slots; for example, slots "0",
        // "7", "", "" give "07".
        pwd = t1.getText().toString()+t2.getText().toString()+t3.getText().toString()+t4.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("pwd", pwd);
        // The result must be set before finish() so that the caller's onActivityResult gets
        // RESULT_OK and the "pwd" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Returning early still delivers RESULT_OK with a partial or empty PIN, not a cancel.
        if (i == R.id.return_linear) {
            back();
        }else if(i == R.id.one){
            // The else-if chain writes the digit only into the first empty slot; pressing 1, 2, 3
            // fills t1 to t3 with "1", "2" and "3".
            if("".equals(t1.getText().toString())){
                t1.setText("1");
            }else if("".equals(t2.getText().toString())){
                t2.setText("1");
            }else if("".equals(t3.getText().toString())){
                t3.setText("1");
            }else if("".equals(t4.getText().toString())){
                t4.setText("1");
                // The fourth digit finishes entry at once; with the example above, pressing 1 next
                // returns "1231".
                back();
            }
        }else if(i == R.id.two){
            if("".equals(t1.getText().toString())){
                t1.setText("2");
            }else if("".equals(t2.getText().toString())){
                t2.setText("2");
            }else if("".equals(t3.getText().toString())){
                t3.setText("2");
            }else if("".equals(t4.getText().toString())){
                t4.setText("2");
                back();
            }
        }else if(i == R.id.three){
            if("".equals(t1.getText().toString())){
                t1.setText("3");
            }else if("".equals(t2.getText().toString())){
                t2.setText("3");
            }else if("".equals(t3.getText().toString())){
                t3.setText("3");
            }else if("".equals(t4.getText().toString())){
                t4.setText("3");
                back();
            }
        }else if(i == R.id.four){
            if("".equals(t1.getText().toString())){
                t1.setText("4");
            }else if("".equals(t2.getText().toString())){
                t2.setText("4");
            }else if("".equals(t3.getText().toString())){
                t3.setText("4");
            }else if("".equals(t4.getText().toString())){
                t4.setText("4");
                back();
            }
        }else if(i == R.id.five){
            if("".equals(t1.getText().toString())){
                t1.setText("5");
            }else if("".equals(t2.getText().toString())){
                t2.setText("5");
            }else if("".equals(t3.getText().toString())){
                t3.setText("5");
            }else if("".equals(t4.getText().toString())){
                t4.setText("5");
                back();
            }
        }else if(i == R.id.six){
            if("".equals(t1.getText().toString())){
                t1.setText("6");
            }else if("".equals(t2.getText().toString())){
                t2.setText("6");
            }else if("".equals(t3.getText().toString())){
                t3.setText("6");
            }else if("".equals(t4.getText().toString())){
                t4.setText("6");
                back();
            }
        }else if(i == R.id.seven){
            if("".equals(t1.getText().toString())){
                t1.setText("7");
            }else if("".equals(t2.getText().toString())){
                t2.setText("7");
            }else if("".equals(t3.getText().toString())){
                t3.setText("7");
            }else if("".equals(t4.getText().toString())){
                t4.setText("7");
                back();
            }
        }else if(i == R.id.eight){
            if("".equals(t1.getText().toString())){
                t1.setText("8");
            }else if("".equals(t2.getText().toString())){
                t2.setText("8");
            }else if("".equals(t3.getText().toString())){
                t3.setText("8");
            }else if("".equals(t4.getText().toString())){
                t4.setText("8");
                back();
            }
        }else if(i == R.id.nine){
            if("".equals(t1.getText().toString())){
                t1.setText("9");
            }else if("".equals(t2.getText().toString())){
                t2.setText("9");
            }else if("".equals(t3.getText().toString())){
                t3.setText("9");
            }else if("".equals(t4.getText().toString())){
                t4.setText("9");
                back();
            }
        }else if(i == R.id.zero){
            if("".equals(t1.getText().toString())){
                t1.setText("0");
            }else if("".equals(t2.getText().toString())){
                t2.setText("0");
            }else if("".equals(t3.getText().toString())){
                t3.setText("0");
            }else if("".equals(t4.getText().toString())){
                t4.setText("0");
                back();
            }
        }else if(i == R.id.delete){
            // Delete clears the rightmost filled slot among t3, t2 and t1, and does nothing when
            // all three are empty. t4 is not checked because filling t4 ends entry at once through
            // back().
            if(!"".equals(t3.getText().toString())){
                t3.setText("");
            }else if(!"".equals(t2.getText().toString())){
                t2.setText("");
            }else if(!"".equals(t1.getText().toString())){
                t1.setText("");
            }


        }
    }
}
