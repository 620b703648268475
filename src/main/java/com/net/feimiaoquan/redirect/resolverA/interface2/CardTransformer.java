/*
 * Scales and fades ViewPager pages by their distance from the centre. The position is clamped to
 * -1..1 and turned into a weight of 1 for the centred page and 0 for a page one width away. Scale
 * and alpha then run linearly from the min value at weight 0 to the max value at weight 1.
 */
package com.net.feimiaoquan.redirect.resolverA.interface2;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {

    private float maxScale;
    private float minScale;
    private float maxAlpha;
    private float minAlpha;
    private boolean alpha;
    private boolean scale;

    public CardTransformer(){
        // All limits start at 1, so pages stay unchanged until setScaleValue or setAlphaValue is
        // called.
        maxScale = minScale = maxAlpha = minAlpha = 1f;
        alpha = scale = true;
    }

    @Override
    public void transformPage(View page, float position) {
        //position满值为-1到1
        if(position < -1f){
            position = -1f;
        }else if(position > 1f){
            position = 1f;
        }
        float tempScale;
        if(position < 0f){
            //匹配（-1，0]
            tempScale = position + 1f;
        }else{
            //匹配(0,1]
            tempScale = 1f - position;
        }
        if(scale){
            float slope = (maxScale - minScale) / 1f;
            // With min 0.8, max 1 and position 0.5, the weight is 0.5, giving a scale of 0.9.
            float scaleValue = minScale + tempScale * slope;
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
        }

        if(alpha){
            //需要api 11+
            float alope = (maxAlpha - minAlpha) / 1f;
            // Alpha follows the same line, so min 0.3 and max 1 give 0.3 for a page one width
            // away.
            float alphaValue = minAlpha + tempScale * alope;
            page.setAlpha(alphaValue);
        }
    }

    public void setType(boolean alpha,boolean scale){
        this.alpha = alpha;
        this.scale = scale;
    }

    public void setScaleValue(float min,float max){
        this.minScale= min;
        this.maxScale = max;
    }

    public void setAlphaValue(float min,float max){
        this.minAlpha = min;
        this.maxAlpha = max;
    }

}
