/*
 * Lets the user pick a point on an AMap map and returns the chosen nearby POI to the caller. The
 * first location fix centres the camera and marker. After 100 ms it allows searches and runs a
 * 1500 m nearby search around that point. After that, each touch gesture that ends with the map
 * stable repeats the nearby search around the camera centre, while a typed keyword runs an
 * unbounded search. Results replace arrayList, the first one is selected and focused, and
 * myHandler refreshes the list. Confirming, optionally after saving a map screenshot, goes through
 * handler message 2, which returns the selected PoiItem.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Activity_MapPointSelecting_01205 extends Activity implements
        PoiSearch.OnPoiSearchListener {
    private AMap aMap;
    ImageView back;
    Button success;
    private ListView ll;
    ArrayList<PoiItem> arrayList;
    Adapter_MapLocationInfo_01205 adapter;
    private MapView mMapView = null;
    /**
     * Written only from the first location fix, while isPoiSearched is still false.
     */
    private double mCurrentLng, mCurrentLat;
    Location myLocation;
    /**
     * Gate shared by the location listener and searchPoi: location changes are handled only while
     * it is false, and searchPoi returns early until the delayed runnable sets it true.
     */
    boolean isPoiSearched = false;
    EditText searchEt;
    ImageView searchIv;
    Button btn;
    FrameLayout frameLayout;
    private Bundle savedInstanceState;
    TextView title;
    /**
     * Created during construction on the main thread, so its messages run on the UI thread: what 1
     * refreshes the list and what 2 confirms the selection.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message message) {
            onHandleMessage(message);
        }
    };
    /**
     * Centre for nearby searches: set by the first fix and then by every camera change. searchPoi
     * dereferences it, and it is non-null by the time isPoiSearched turns true.
     */
    private LatLng cameraCenterPoint;
    private Marker centerPointMarker;
    /**
     * True while the search panel replaces the map (hideTitle); back and list clicks check it to
     * return to map mode.
     */
    boolean onSearch = false;
    /**
     * Key/value pairs parsed from the first fix's Location.toString().
     */
    Map<String, String> currentInfo = new HashMap<>();
    /**
     * Index into arrayList of the chosen POI; -1 means none. The adapter shows the check mark on
     * this row, and message 2 returns this item.
     */
    int selectIndex = -1;
    /**
     * From the "createImg" intent extra: when true, confirming first saves a map screenshot and
     * the result also carries its path.
     */
    private boolean createImg = false;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Util.setFullScreen(this);
        // Kept so init can hand it to mMapView.onCreate, and cleared there once used.
        this.savedInstanceState = arg0;
        createImg = getIntent().getBooleanExtra("createImg", false);
        init();
    }

    private void init() {
        setContentView(R.layout.activity_map_point_selecting_01205);
        findAllView();
        setAllViewOnclickLinster();
        // The MapView must get onCreate before initAMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        savedInstanceState = null;
        initAMap();
    }

    void findAllView() {
        mMapView = (MapView) findViewById(R.id.map);
        frameLayout = (FrameLayout) findViewById(R.id.searchLayout);
        searchEt = (EditText) findViewById(R.id.search_input);
        searchIv = (ImageView) findViewById(R.id.search);
        btn = (Button) findViewById(com.yalantis.ucrop.R.id.search_go_btn);
        success = (Button) findViewById(R.id.submit);
        back = (ImageView) findViewById(R.id.back);
        ll = (ListView) findViewById(R.id.ll);
        // The list is created before the adapter because getCount and getView read arrayList
        // directly.
        arrayList = new ArrayList<>();
        adapter = new Adapter_MapLocationInfo_01205();
        ll.setAdapter(adapter);
        title = (TextView) findViewById(com.yalantis.ucrop.R.id.title);
    }

    void setAllViewOnclickLinster() {
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the modes: with the input hidden the tap opens search mode, otherwise it
                // returns to the map.
                if (searchEt.getVisibility() != View.VISIBLE)
                    hideTitle();
                else
                    showTitle();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String key = searchEt.getText().toString();
                // Blank or whitespace-only keys are ignored. A non-empty key never equals "", so
                // searchPoi runs it without the 1500 m bound.
                if (!key.trim().isEmpty()) {
                    searchPoi(key);
                }
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-up is consumed. ENTER key-down and all other keys return
                // false and fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    String key = searchEt.getText().toString();
                    if (!key.trim().isEmpty()) {
                        searchPoi(key);
                    }
                    return true;
                }
                return false;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(createImg){
                    // The location layer is switched off while the screenshot is taken, and the
                    // callback restores the previous setting saved in enable.
                    final boolean enable = aMap.isMyLocationEnabled();
                    aMap.setMyLocationEnabled(false);
                    aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                        @Override
                        public void onMapScreenShot(Bitmap bitmap) {
                            // The file goes under the external storage root in feimiao/pictures,
                            // named with Util.current_time().
                            String mapOnlyPath = Environment.getExternalStorageDirectory()
                                    + "/feimiao/pictures/select_point_" + Util.current_time() + ".jpg";
                            Util.saveBitMap(bitmap, mapOnlyPath);
                            imgPath = mapOnlyPath;
                            // Sent only after imgPath is assigned, so message 2 can put the path
                            // in the result.
                            myHandler.sendMessage(myHandler.obtainMessage(2));
                            aMap.setMyLocationEnabled(enable);
                        }

                        @Override
                        public void onMapScreenShot(Bitmap bitmap, int i) {

                        }
                    });
                }else{
                    myHandler.sendMessage(myHandler.obtainMessage(2));
                }
            }
        });
        ll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a row moves the marker and camera to that POI. In search mode it also
                // switches back to the map so the choice can be confirmed.
                focusAndSelect(position);
                adapter.notifyDataSetChanged();
                if(onSearch){
                    showTitle();
                }
            }
        });
    }

    /**
     * Set by the screenshot callback before message 2 is posted; read only when createImg is true.
     */
    private String imgPath;

    @Override
    public void onBackPressed() {
        // In search mode, back returns to the map instead of closing. Otherwise the activity
        // closes with RESULT_CANCELED and no data.
        if(onSearch){
            showTitle();
        }else{
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    /**
     * position must be a valid index into arrayList, or get throws. The index is recorded before
     * the camera animates to the POI.
     */
    void focusAndSelect(int position) {
        PoiItem poiItem = arrayList.get(position);
        selectIndex = position;
        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        focusTo(latLng, true);
    }

    /**
     * The marker moves at once, before the camera. The first location fix passes false to jump
     * straight there; list choices and search results animate.
     */
    void focusTo(LatLng latLng, boolean animation) {
        updateMarker(latLng);
        CameraUpdate cu = CameraUpdateFactory.newLatLng(latLng);
        if (animation) {
            aMap.animateCamera(cu);
        } else {
            aMap.moveCamera(cu);
        }
    }

    /**
     * Creates the marker once from the inflated layout drawn to a bitmap, then only moves it, so
     * the map never holds more than this one centre marker.
     */
    void updateMarker(LatLng position) {
        if (centerPointMarker == null) {
            View view = View.inflate(this, R.layout.view_map_mark_locate_01205, null);
            Bitmap bmp = Util.convertViewToBitmap(view);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(position)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromBitmap(bmp));
            centerPointMarker = aMap.addMarker(markerOptions);
        } else {
            centerPointMarker.setPosition(position);
        }
    }

    private void onHandleMessage(Message msg) {
        // Message 2 comes from the confirm button, directly or after the screenshot is saved.
        switch (msg.what) {
            case 1:
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // Confirming does nothing until a search has returned at least one POI and
                // selectIndex points at it.
                if (selectIndex < 0 || selectIndex >= arrayList.size())
                    break;
                PoiItem poiItem = arrayList.get(selectIndex);
                Intent intent = new Intent();
                intent.putExtra("poi_item", poiItem);
                if(createImg)
                    intent.putExtra("image_path", imgPath);
                // RESULT_OK carries "poi_item", plus "image_path" when createImg is set.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    void initAMap() {
        // The map is fetched once and reused if initAMap runs again.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Once tiles load, the location layer is turned on again and the camera zooms to level 18.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(18);
                aMap.animateCamera(zoom);
            }
        });

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.radiusFillColor(0x70f3ff);
        myLocationStyle.strokeColor(0xe3f9fd);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMaxZoomLevel(aMap.getMaxZoomLevel());
        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Only fixes arriving before isPoiSearched turns true move the camera. Later fixes
                // are ignored, so they never pull the view away from where the user panned.
                if (!isPoiSearched) {
                    mCurrentLat = location.getLatitude();
                    mCurrentLng = location.getLongitude();

                    // Splits the text on "#" into segments and each segment on "=". For example
                    // "k=v" stores k→v, "k=v=w" stores k→v, and a segment with no "=" is skipped.
                    String[] infos = location.toString().split("#");
                    for (String string : infos) {
                        String[] strings = string.split("=");
                        if (strings.length >= 2)
                            currentInfo.put(strings[0], strings[1]);
                    }

                    LogDetect.send("坐标选择定位！",location.toString());
                    cameraCenterPoint = new LatLng(mCurrentLat, mCurrentLng);
                    focusTo(cameraCenterPoint,false);

                    // searchPoi("") would return early before the flag is set, so the flag is set
                    // inside the delayed runnable right before the first nearby search.
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isPoiSearched = true;
                            searchPoi("");
                        }
                    }, 100);
                }
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Fires repeatedly during any camera movement, so the marker follows the centre
                // while dragging as well as during coded animations.
                cameraCenterPoint = cameraPosition.target;
                updateMarker(cameraCenterPoint);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
        aMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDown(float v, float v1) {
                // Marks that a touch started, so the next onMapStable knows the movement came from
                // the user.
                hasDown = true;
            }

            @Override
            public void onUp(float v, float v1) {

            }

            @Override
            public void onSingleTap(float v, float v1) {

            }

            @Override
            public void onDoubleTap(float v, float v1) {

            }

            @Override
            public void onScroll(float v, float v1) {

            }

            @Override
            public void onLongPress(float v, float v1) {

            }

            @Override
            public void onFling(float v, float v1) {

            }

            // Shared by onDown and onMapStable within this listener only.
            private boolean hasDown = false;

            @Override
            public void onMapStable() {
                // Only settles after a touch search again. Camera moves started by focusTo, such
                // as focusing the first search result, reach here with hasDown false, so they do
                // not trigger another search.
                if (hasDown) {
                    searchPoi("");
                }
                // Cleared on every stable event, so each gesture triggers at most one search.
                hasDown = false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes BACK in search mode here, before onBackPressed is reached; outside search mode
        // the default path ends in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onSearch) {
                showTitle();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    void searchPoi(String searchTxt) {
        // No search runs until 100 ms after the first location fix.
        if (!isPoiSearched) {
            return;
        }
        // POI categories joined with "|" and passed as the query's type filter.
        String mType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务"
                + "|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体"
                + "|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        PoiSearch.Query query = new PoiSearch.Query(searchTxt, mType, "");
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // An empty text means a nearby search within 1500 m of cameraCenterPoint. A keyword search
        // has no bound.
        if (searchTxt == null || searchTxt.equals("")) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(cameraCenterPoint.latitude, cameraCenterPoint.longitude), 1500, true));
        }
        // Asynchronous: results arrive later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // A null result is ignored and rcode is not checked. A result with no POIs also leaves the
        // previous list and selection unchanged.
        if (result == null) {
            return;
        }
        ArrayList<PoiItem> poiItems = result.getPois();
        if (poiItems != null && poiItems.size() > 0) {
            // The list is replaced, not appended to. The first POI is selected and focused before
            // message 1 redraws the rows.
            arrayList.clear();
            arrayList.addAll(poiItems);
            focusAndSelect(0);
            myHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Each lifecycle callback below forwards to the MapView, which needs these calls to manage its
     * own map state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Reads arrayList and selectIndex from the activity. A change to either shows up after
     * notifyDataSetChanged.
     */
    class Adapter_MapLocationInfo_01205 extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(
                    Activity_MapPointSelecting_01205.this).inflate(
                    R.layout.item_map_location_info_01205, null);
            TextView tv = (TextView) view.findViewById(R.id.name);
            TextView tv1 = (TextView) view.findViewById(R.id.sub);
            ImageView iv = (ImageView) view.findViewById(R.id.yes);
            tv.setText(arrayList.get(position).getTitle());
            tv1.setText(arrayList.get(position).getSnippet());
            // INVISIBLE rather than GONE keeps the check-mark space, so row text lines up whether
            // selected or not.
            if (selectIndex == position) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }

    /**
     * Map mode: confirm button and map shown, search input hidden, keyboard closed.
     */
    void showTitle() {
        title.setVisibility(View.INVISIBLE);
        success.setVisibility(View.VISIBLE);
        searchEt.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        // Layout weight 5 here against 50 in hideTitle, which widens the search area while in
        // search mode.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 5));
        mMapView.setVisibility(View.VISIBLE);
        onSearch = false;
        closeKeyboard(this);
    }

    /**
     * Search mode: the confirm button and the map are hidden, so no confirmation can happen until
     * showTitle runs.
     */
    void hideTitle() {
        title.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
        searchEt.setVisibility(View.VISIBLE);
        btn.setVisibility(View.VISIBLE);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 50));
        mMapView.setVisibility(View.GONE);
        onSearch = true;
    }

    public void closeKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the soft keyboard only when the input method manager reports it active, using the
        // window's decor view token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
