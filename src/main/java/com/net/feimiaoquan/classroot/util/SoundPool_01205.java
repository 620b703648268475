/*
 * Wraps an Android SoundPool so callers address sounds by their own integer index rather than by
 * SoundPool ids. Each load method records index to sample id in soundMap, and the load-complete
 * listener records sample id to success in loadedMap. play checks both maps before starting a
 * stream and stores the returned stream id in streamMap, which pause, resume, stop and stopAll
 * read. Loading again under an index that is already used unloads the previous sample first.
 */
package com.net.feimiaoquan.classroot.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.annotation.NonNull;
import android.widget.Toast;

import java.io.IOException;
import java.util.HashMap;

public class SoundPool_01205 {
    //音频组件
    private SoundPool soundPool;

    //声音资源集合：（声音索引，加载完成后的声音id）
    private HashMap<Integer,Integer> soundMap = new HashMap<>();

    //声音是否加载完成的集合容器
    private HashMap<Integer,Boolean> loadedMap = new HashMap<>();

    //声音索引 -> 最近一次播放返回的流id
    private HashMap<Integer,Integer> streamMap = new HashMap<>();

    private Context context;
    /**
     * Fetched lazily by the first putWithAssetPath call and reused afterwards.
     */
    private AssetManager mAsstes;

    //返回本管理器指定的播放类型
    private int streamType = AudioManager.STREAM_MUSIC;

    /**
     * maxStreams:同时播放的流的最大数量
     * streamType:流的类型：STREAM_MUSIC
     * context：上下文对象
     * */
    public SoundPool_01205(@NonNull Context context, int maxStreams, int streamType) {
        // Stored before the pool is built because play later queries the system volume for this
        // same stream type.
        this.streamType=streamType;

        // The third argument is SoundPool's sample-rate conversion quality.
        soundPool = new SoundPool(maxStreams,this.streamType,5);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //加载完成后 判断是否存在此声音id 有则清除
                if(loadedMap.containsKey(sampleId)){
                    // A sample id is stored once its load finishes, so presence in loadedMap means
                    // loading has finished; the value tells whether it succeeded.
                    loadedMap.remove(sampleId);
                }
                //将加载完成的id放入loadedMap容器中
                loadedMap.put(sampleId,status == 0);
            }
        });
        this.context = context;
    }

    /**
     * maxStreams:默认为10
     * streamType:流的类型：STREAM_MUSIC
     * context：上下文对象
     * */
    public SoundPool_01205(@NonNull Context context) {
        this(context,10,AudioManager.STREAM_MUSIC);
    }

    /**
     * 判断音频是否已加载完成
     * */
    public boolean isSoundLoaded(Integer id){
        //步骤1 判断容器中是否含有此音频 没有直接返回
        if(!soundMap.containsKey(id)){
            // The index was never loaded, or its asset could not be opened.
            return false;
        }

        //步骤2 判断音频加载队列中结果 如果为true返回true 否则返回false
        int audioId = soundMap.get(id);

        // The sample was submitted, but the load-complete listener has not fired for it yet.
        if(!loadedMap.containsKey(audioId)){
            return false;
        }

        // True only when the listener saw status 0, which SoundPool reports for a successful load.
        return loadedMap.get(audioId)?true:false;
    }

    /**
     * 加载音频
     * id：音频资源的索引
     * resourceId;音频资源在资源文件中的id
     */
    public void putWidthId(int id,int resourceID){
        if (soundMap.containsKey(id)){
            // release must run while the old entry is still present, because it reads the sample
            // id from soundMap.
            release(id);
            soundMap.remove(id);
        }
        // load returns a sample id at once, but the sound cannot be played until the listener
        // marks that id as loaded.
        soundMap.put(id,soundPool.load(context,resourceID,1));
    }

    /**
     * 加载音频
     * id：音频资源的索引
     * path;音频资源在安卓的路径(assets)
     */
    public void putWithAssetPath(int id,String path){
        if (soundMap.containsKey(id)){
            release(id);
            soundMap.remove(id);
        }

        if (mAsstes == null) {
            mAsstes = context.getAssets();
        }

        try{
            AssetFileDescriptor afd = mAsstes.openFd(path);
            // The descriptor is closed once load has returned. If openFd throws, the index has no
            // entry, so isSoundLoaded reports false for it.
            soundMap.put(id,soundPool.load(afd,1));
            afd.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * 加载音频
     * id：音频资源的索引
     * path;音频资源在安卓的路径(sdcard或者相对路径)
     */
    public void putWithFilePath(int id,String path){
        if (soundMap.containsKey(id)){
            release(id);
            soundMap.remove(id);
        }

        int MyPool = soundPool.load(path,1);
        soundMap.put(id,MyPool);
    }

    /**
     * 播放声音：播放一次 无循环
     * id;要播放声音的链接id
     * */
    public void play(int id) {
        this.play(id,0);
    }

    /**
     * 播放声音： 播放
     * id;要播放声音的链接id
     * loopNum：循环次数
     * */
    public void play(int id,int loopNum) {
        // Covers both an unknown index and a load that is pending or failed. The user sees a toast
        // and nothing plays.
        if(!isSoundLoaded(id)){
            Toast.makeText(context,"音频["+id+"]不存在或尚未加载完成！",Toast.LENGTH_LONG).show();
            return;
        }

        //根据音频的类型 获取音频管理器
        AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

        //获取当前音频类型中最大音量
        float audioMaxVolumn=am.getStreamMaxVolume(streamType);

        //获取当前音量
        float volumnCurrent= am.getStreamVolume(streamType);

        //计算当前音量与音频类型最大音量的比例 转化为播放声音的音量
        float volumnRatio = volumnCurrent/audioMaxVolumn;


        // The volume follows the system setting for the stream type; for example, current 7 of max
        // 15 gives about 0.47 on both channels. The arguments are priority 1, the given loop count
        // (0 plays once) and rate 1.0. The new stream id replaces the stored one, so later pause
        // or stop calls reach only the newest stream.
        streamMap.put(id,soundPool.play(soundMap.get(id),volumnRatio,volumnRatio,1,loopNum,1));
    }

    /**
     * 暂停声音 未实现暂停tag
     * id;要暂停播放声音的链接id
     * */
    public void pause(int id){
        // Acts on the last stream started for this index.
        soundPool.pause(streamOf(id));
    }

    /**
     * 恢复播放
     * id;要恢复播放声音的链接id
     * */
    public void resum(int id){
        soundPool.resume(streamOf(id));
    }

    /**
     * 停止播放
     * id;要停止播放声音的链接id
     * */
    public void stop(int id){
        soundPool.stop(streamOf(id));
    }

    /**停止所有的音效*/
    public  void  stopAll(){
        // This stops the last stream started for every played index.
        for (Integer in:streamMap.values()) {
            soundPool.stop(in);
        }
    }

    /**
     * Returns 0 when the index has never been played.
     */
    private int streamOf(int id){
        Integer streamId = streamMap.get(id);
        return streamId == null ? 0 : streamId;
    }

    /**
     * 释放音频资源
     * id;：要卸载声音的链接id
     * */
    public void release(int id){
        // The index must have a soundMap entry. The entry itself is left in place here, and
        // callers remove it.
        soundPool.unload(soundMap.get(id));
    }

    public void releaseAll() {
        // Frees the whole pool, while the three maps keep their entries.
        soundPool.release();
    }

}
