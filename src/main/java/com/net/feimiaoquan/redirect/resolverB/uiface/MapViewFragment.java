/*
 * Shows a map-based running screen. It sets up the map SDK and the shared service hub
 * MC_ControlCenter, binds location and trace callbacks, and fetches competition data on a worker
 * thread that requestHandler renders. mShowState and mRunType together decide which services
 * UpdateServiceState starts and which panels UpdateViewState shows. In states 1 and 2 a polling
 * thread posts a message every 200 ms that requests today's trace history; each response draws a
 * red polyline and refreshes time, distance and speed. Lifecycle callbacks are forwarded to the
 * MapView, and onDestroy stops the services and the poller.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.TrackPoint;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.core.Utils;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.ShareHelp;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Saishibaoming_Activity;
import com.net.feimiaoquan.redirect.resolverA.uiface.Xiaozhushou_activity;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_Paobu;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01168;
import com.net.feimiaoquan.redirect.resolverB.interface4.EventsInterface;
import com.net.feimiaoquan.redirect.resolverB.interface4.GlobalState;
import com.net.feimiaoquan.redirect.resolverB.interface4.MC_ControlCenter;
import com.net.feimiaoquan.redirect.resolverB.interface4.mymap.TestRuntimeTols;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapViewFragment extends Fragment implements View.OnClickListener {
	private DisplayImageOptions options = null;// 热身照片显示
	private Button but_xiaozhushou;
	private TextView run_start;//开始跑步按钮
	private TextView running_time;//跑步时长
	private ImageView sh_img, img_fenxiang;   //界面上的图片
	private TextView jianjie, journey, speeds;//界面上的控件
	private RelativeLayout runninga, runningb;
	private TextView tv_name_01, tv_name_02, tv_name_03, tv_content_01, tv_content_02, tv_content_03;
	private ImageView img_01, img_02, img_03;

	// 根据屏幕大小设置图片合适大小
	Transformation transformation = new Transformation() {

		@Override
		public Bitmap transform(Bitmap source) {
			// The target width starts at the image view's current width and is raised to the
			// screen width minus 50 pixels when smaller; the height then follows the source aspect
			// ratio. Example: an 800 px view on a 1080 px screen gives 1030, and a 500x250 source
			// (ratio 0.5) gives a height of 515.
			int targetWidth = sh_img.getWidth();
			// A zero-width source is returned untouched, which also keeps the aspect-ratio
			// division below from dividing by zero.
			if (source.getWidth() == 0) {
				return source;
			}
			DisplayMetrics dm = getResources().getDisplayMetrics();// 获取屏幕信息
			int width = dm.widthPixels;
			int a = width;
			a = width - 50;
			if (targetWidth < (a)) {
				targetWidth = a;
			}
			double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
			/**计算高度*/
			Log.e("image", source.getWidth() + "----");
			int targetHeight = (int) (targetWidth * aspectRatio);
			// createScaledBitmap rejects zero dimensions, so a height that rounds down to 0
			// returns the source unchanged.
			if (targetHeight != 0 && targetWidth != 0) {
				Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
				// Picasso expects the input to be recycled when a new bitmap is returned, but
				// recycling the same object that createScaledBitmap handed back would destroy the
				// result.
				if (result != source) {
					// Same bitmap is returned if sizes are the
					// same
					source.recycle();
				}
				return result;
			} else {
				return source;
			}
		}

		@Override
		public String key() {
			// Picasso appends this key to the request's cache key to tell transformed results
			// apart from untransformed ones.
			return "transformation" + " desiredWidth";
		}
	};

	protected int mShowState = 0;    //当前显示状态，0：未开始，1：跑步轨迹，2：位置信息；
	protected int mRunType = 0;    //0:室外跑，1:室内跑，2：实时跑
	protected String mEntity = "";   //当前跑步唯一标识
	/**
	 * Only OnFollowBtn inverts this flag; ShowLocation takes its follow flag from its callers
	 * instead.
	 */
	private Boolean mViewFollow = true; //地图跟随
	private Boolean mRunPaused = false;

	private Boolean mAllPermissions = false;   //是否具备所有权限，默认无
	/**
	 * Holds either "outdoor" or "indoor", set by the two type buttons and passed as the
	 * "run_states" extra when a run starts.
	 */
	private String run_states = "outdoor";   //运动状态

	//百度地图控件
	private MapView mMapView = null;
	private BaiduMap mBaiduMap = null;
	/**
	 * Holds the polyline most recently added by DrawLine; each redraw replaces it after clearing
	 * the map.
	 */
	private Polyline mPolyline = null;//绘制折线 覆盖物
	/**
	 * The marker icon passed into every MyLocationConfiguration that ShowLocation builds.
	 */
	private BitmapDescriptor mCurrentMarker = null;//编辑覆盖物图像

	//界面状态切换以及按钮处理
	private LinearLayout run_type, run_state, linear_saishibaoming;//跑步状态
	private Button run_indoor, run_outdoor;

	//相应按钮
	private ImageView paobuji, shezhi, ditu;

	/**
	 * Construt a run state
	 */
	public static MapViewFragment newInstance(int state, String entity, Boolean allPermissions) {
		// State 0 (not started) drops the entity and stores an empty string; the keys must match
		// the ones LoadArguments reads.
		MapViewFragment fragment = new MapViewFragment();
		Bundle args = new Bundle();
		args.putInt("state", state);
		args.putString("entity", state == 0 ? "" : entity);
		args.putBoolean("permissions", allPermissions);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Both overloads store the host activity; onCreateView falls back to getActivity() if
		// neither has run.
		activity = (Activity) context;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	private Activity activity = null;
	/**
	 * Limits the coordinate upload to the first orientation callback. Nothing in this class resets
	 * the flag, so the upload happens once per fragment instance.
	 */
	private boolean suo = true;
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		if(activity == null) activity = getActivity();
		Context context = activity.getApplicationContext();

		try {
			// Runs before the layout holding the MapView is inflated; a failure is only logged and
			// setup continues.
			SDKInitializer.initialize(context);
		} catch (Exception e) {
			Log.v("initialize", e.getMessage());
		}

		// Loads the entity and permission flag before services are configured; the show state read
		// here is reset to 0 further down.
		LoadArguments(getArguments());

		//初始化服务
		MC_ControlCenter.Init(context);

		//布局绑定服务
		MC_ControlCenter.locationService.SetOrientationListener(new EventsInterface.VoidNoParamEvent() {
			@Override
			public void OnTrigged() {
				OnLocation();
				if (suo) {
					shangchuanJingweidu();
					suo = false;
				}
			}
		});
		// Trace history responses, requested by the polling thread, are routed to
		// OnQueryPathResponse.
		MC_ControlCenter.traceService.SetQueryPathResponse(new EventsInterface.VoidOneParamEvent<HistoryTrackResponse>() {

			@Override
			public void OnTrigged(HistoryTrackResponse _event) {
				OnQueryPathResponse(_event);
			}
		});
		View view = inflater.inflate(R.layout.paobu3_01206, null);

		//百度地图绑定
		//获取地图控件引用
		mMapView = (MapView) view.findViewById(R.id.bmapView);
		//去掉logo
		View child = mMapView.getChildAt(1);
		// Hides the child only when it is an ImageView or ZoomControls, so a different child at
		// index 1 leaves the map unchanged.
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.INVISIBLE);
		}
		mBaiduMap = mMapView.getMap();
		// The location layer stays off until ShowLocation enables it on the first fix.
		mBaiduMap.setMyLocationEnabled(false); //关闭地图定位图层
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);  //默认普通地图
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));   //设置放大等级

		UiSettings Uisettings = mBaiduMap.getUiSettings();
		Uisettings.setOverlookingGesturesEnabled(false);  //百度地图旋转可视角度
		//百度地图定位照片
		mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.abc_vector_test);

		run_type = (LinearLayout) view.findViewById(R.id.run_type);
		run_state = (LinearLayout) view.findViewById(R.id.run_state);
		but_xiaozhushou = (Button)view.findViewById(R.id.but_xiaozhushou);
		but_xiaozhushou.setOnClickListener(this);
		run_start = (TextView) view.findViewById(R.id.run_start);
		linear_saishibaoming = (LinearLayout) view.findViewById(R.id.linear_saishibaoming);
		linear_saishibaoming.setOnClickListener(this);
		running_time = (TextView) view.findViewById(R.id.running_time);
		running_time.setOnClickListener(this);
		sh_img = (ImageView) view.findViewById(R.id.sh_img);
		jianjie = (TextView) view.findViewById(R.id.jianjie);
		journey = (TextView) view.findViewById(R.id.journey);
		img_fenxiang = (ImageView) view.findViewById(R.id.img_fenxiang);
		img_fenxiang.setOnClickListener(this);
		runninga = (RelativeLayout) view.findViewById(R.id.runninga);
		runningb = (RelativeLayout) view.findViewById(R.id.runningb);
		journey = (TextView) view.findViewById(R.id.journey);
		journey.setOnClickListener(this);
		speeds = (TextView) view.findViewById(R.id.dpeeds);
		speeds.setOnClickListener(this);
		paobuji = (ImageView) view.findViewById(R.id.paobuji);
		paobuji.setOnClickListener(this);
		ditu = (ImageView) view.findViewById(R.id.ditu);
		ditu.setOnClickListener(this);
		shezhi = (ImageView) view.findViewById(R.id.shezhi);
		shezhi.setOnClickListener(this);

		img_01 = (ImageView) view.findViewById(R.id.img_01);
		img_02 = (ImageView) view.findViewById(R.id.img_02);
		img_03 = (ImageView) view.findViewById(R.id.img_03);
		tv_name_01 = (TextView) view.findViewById(R.id.tv_name_01);
		tv_name_02 = (TextView) view.findViewById(R.id.tv_name_02);
		tv_name_03 = (TextView) view.findViewById(R.id.tv_name_03);
		tv_content_01 = (TextView) view.findViewById(R.id.tv_content_01);
		tv_content_02 = (TextView) view.findViewById(R.id.tv_content_02);
		tv_content_03 = (TextView) view.findViewById(R.id.tv_content_03);


		run_indoor = (Button) view.findViewById(R.id.run_indoor);     //室内跑步
		run_outdoor = (Button) view.findViewById(R.id.run_outdoor);   //室外跑步
		// AddButtonClick casts each view to Button, so these ids must be Button widgets;
		// run_start's field is typed TextView, which a Button satisfies.
		AddButtonClick(view, R.id.run_start);   //点击开始跑步按钮
		AddButtonClick(view, R.id.run_indoor);  //室内跑步
		AddButtonClick(view, R.id.run_outdoor); //室外跑步

		// Starts the competition request; its result arrives on requestHandler with what 202.
		init();
		// Overrides the argument state so the screen always opens in the not-started state, with
		// services configured to match.
		mShowState = 0;
		UpdateServiceState();
		return view;
	}

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// 199 is the reply code of the upload started in shangchuanJingweidu; msg.obj is cast
			// to a list without further checks.
			if (msg.what == 199) {
				//更新信息
				ArrayList<Editdata_updateNickname> array = (ArrayList) msg.obj;
				if (array != null) {
					int i = array.size();

				}
			}
			// Returning false lets the Handler fall through to its own handleMessage.
			return false;
		}

	});

	/**
	 * 上传经纬度
	 */
	private void shangchuanJingweidu() {
		// Reads the location service's current position; the request parameters are ordered user
		// id, longitude, latitude.
		LatLng latLng = MC_ControlCenter.locationService.GetLocation();
		double latitude = latLng.latitude;
		double longitude = latLng.longitude;
		String mode = "jingweidu_runteam";
		String[] params = {Util.userid, longitude + "", latitude + ""};
		UsersThread_01165A u = new UsersThread_01165A(mode, params,
				handler);
		// The request runs on its own thread and reports to handler; no reference to the thread is
		// kept.
		Thread th = new Thread(u.runnable);
		LogDetect.send(LogDetect.DataType.specialType, "推荐运动团线程: ", mode);
		th.start();
	}



	private void init() {
		// 此处添加从数据库返回的数据信息到Handler
		String mode = "run_competition";
		// Util.userid is read at call time, and the worker posts its list to requestHandler.
		String[] params = {Util.userid};
		// 创建线程对象，用来执行从服务器获取热身信息任务
		UsersThread_01168 u = new UsersThread_01168(mode, params,
				requestHandler);
		// 创建线程类
		Thread thread = new Thread(u.runnable);
		// 启动线程
		thread.start();
	}

	/**
	 * Renders the first Bean_Paobu of the competition reply: a header image, an intro, and three
	 * slots each with a name, an image and a type.
	 */
	private Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 202) {
				// Drops replies that arrive after the fragment has left its activity, since
				// Picasso.with and Toast both need a context.
				if (getActivity() == null) {
					return;
				}
				ArrayList<Bean_Paobu> list = (ArrayList<Bean_Paobu>) msg.obj;
				// An empty list is treated as a failed connection and shows a toast; the two
				// conditions test the same thing.
				if (!list.isEmpty() && list.size() != 0) {
					// Photo values that contain "http" are loaded as full URLs; any other value is
					// appended to the server's head-picture path.
					String photo = list.get(0).getPhoto().toString();
					//更新头像
					if (photo.contains("http")) {
						Picasso.with(getActivity()).load(photo).transform(transformation).error(R.mipmap.ic_default3).into(sh_img);
					} else {
						Picasso.with(getActivity()).load("http://203.0.113.10:8090/img/imgheadpic/" + photo).transform(transformation).error(R.mipmap.ic_default3).into(sh_img);
					}

					jianjie.setText(list.get(0).getCompetitionIntro());

					// Each slot image is loaded only when its URL is non-empty; otherwise that
					// ImageView is left untouched.
					if (!list.get(0).getYImg().equals("")) {
						Picasso.with(getActivity()).load(list.get(0).getYImg()).error(R.mipmap.ic_default3)
								.into(img_01);
					}
					if (!"".equals(list.get(0).getEImg())) {
						Picasso.with(getActivity()).load(list.get(0).getEImg()).error(R.mipmap.ic_default3)
								.into(img_02);
					}
					if (!"".equals(list.get(0).getSImg())) {
						Picasso.with(getActivity()).load(list.get(0).getSImg()).error(R.mipmap.ic_default3)
								.into(img_03);
					}
					tv_name_01.setText(list.get(0).getYName());
					tv_name_02.setText(list.get(0).getEName());
					tv_name_03.setText(list.get(0).getSName());

					tv_content_01.setText(list.get(0).getYType());
					tv_content_02.setText(list.get(0).getEType());
					tv_content_03.setText(list.get(0).getSType());

				} else {
					Toast.makeText(getActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle instance) {
		super.onCreate(instance);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the services and the polling thread before the MapView itself is destroyed.
		StopAllServices();
		// 关闭定位查询线程
		stopQueryPath();
		//在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		mMapView.onDestroy();
	}

	@Override public void onResume() {
		super.onResume();
		//在activity执行onResume时必须调用mMapView. onResume ()
		mMapView.onResume();
		LogDetect.send(LogDetect.DataType.specialType, "168", "MapViewFragment onResume mAllPermissions:" + mAllPermissions + " sAllPermissionsOpend" + GlobalState.sAllPermissionsOpend);
		// While this process-wide flag is set, each resume marks permissions as granted, returns
		// to the not-started state and reconfigures services.
		if(GlobalState.sAllPermissionsOpend) {
			LogDetect.send(LogDetect.DataType.specialType, "168", "aaaaaaa");
			mAllPermissions = true;
			mShowState = 0;
			UpdateServiceState();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		//在activity执行onPause时必须调用mMapView. onPause ()
		mMapView.onPause();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.but_xiaozhushou:
				Intent intnet_Xiaozhushou = new Intent(getActivity(),
						Xiaozhushou_activity.class);
				startActivity(intnet_Xiaozhushou);

				break;

			/**
			 * 分享事件
			 */
			case R.id.img_fenxiang:
				ShareHelp share = new ShareHelp();
				share.showShare(getActivity(), "0");
				break;
			/**
			 * 比赛报名
			 */
			case R.id.linear_saishibaoming:
				Intent intent_saishibaoming = new Intent(getActivity(),
						Saishibaoming_Activity.class);
				startActivity(intent_saishibaoming);
				break;

			case R.id.run_indoor:
				// Only sets mRunType 1 and mShowState 1; services pick this up the next time
				// UpdateServiceState runs. The outdoor button leaves both fields as they are.
				OnInsideRoomBtn();
				run_states = "indoor";
				LogDetect.send(LogDetect.DataType.specialType, "室内跑步-168", run_states);
				runninga.setVisibility(View.GONE);
				runningb.setVisibility(View.VISIBLE);
				paobuji.setVisibility(View.VISIBLE);
				ditu.setVisibility(View.VISIBLE);
				break;

			case R.id.run_outdoor:
				run_states = "outdoor";
				LogDetect.send(LogDetect.DataType.specialType, "室外跑步-168", run_states);
				runninga.setVisibility(View.VISIBLE);
				runningb.setVisibility(View.GONE);
				paobuji.setVisibility(View.GONE);
				ditu.setVisibility(View.GONE);
				break;
			case R.id.run_start:
				LogDetect.send(LogDetect.DataType.specialType, "点击开始跑步-168", run_states);
				// Both branches start run_indoor_01168 with the same "run_states" extra; they
				// differ only in the log text.
				if (run_states.equals("outdoor")) {
					// 跳转之前判断
					Intent intent = new Intent(getActivity(), run_indoor_01168.class);
					Bundle bundle1 = new Bundle();
					bundle1.putString("run_states", run_states);
					LogDetect.send(LogDetect.DataType.specialType, "MapViewFragment:-进入跑步中页面1-01168", "用户选中的是室外:" + run_states);
					intent.putExtras(bundle1);
					startActivity(intent);
				} else {
					// 跳转之前判断
					Intent intent = new Intent(getActivity(), run_indoor_01168.class);
					Bundle bundle1 = new Bundle();
					bundle1.putString("run_states", run_states);
					LogDetect.send(LogDetect.DataType.specialType, "MapViewFragment:-进入跑步中页面2-01168", "用户选中的是室内:" + run_states);
					intent.putExtras(bundle1);
					startActivity(intent);
				}
				break;

		}
	}

	public void SetIsAllPermissions(Boolean allPer) {
		// Takes effect at the next UpdateServiceState call, which starts orientation only when
		// this flag is true.
		this.mAllPermissions = allPer;
	}

	public void SetStates(String Entity, int ShowState, int RunType) {
		// Applies the entity, show state and run type together, then refreshes views and then
		// services.
		this.mEntity = Entity;
		this.mShowState = ShowState;
		this.mRunType = RunType;
		UpdateViewState();
		UpdateServiceState();
	}

	public void UpdateFollowState() {

	}

	public void UpdateViewState() {
		// Any state outside 0 to 2 leaves the panels as they are.
		switch (mShowState) {
			case 0:
				//未开始
				run_type.setVisibility(View.VISIBLE);
				run_start.setVisibility(View.VISIBLE);
				run_state.setVisibility(View.INVISIBLE);
				break;
			case 1:
				//跑步图像
				run_type.setVisibility(View.INVISIBLE);
				run_start.setVisibility(View.INVISIBLE);
				run_state.setVisibility(View.VISIBLE);
				break;
			case 2:
				//实时位置
				run_type.setVisibility(View.INVISIBLE);
				run_start.setVisibility(View.INVISIBLE);
				run_state.setVisibility(View.INVISIBLE);
				break;

		}
	}

	public void UpdateServiceState() {
		// StopAll on the system service runs before every case, so each case starts from that
		// stopped state.
		MC_ControlCenter.systemService.StopAll();

		switch (mShowState) {
			case 0:
				//未开始
				MC_ControlCenter.traceService.StopGather();
				if (mAllPermissions) {
					MC_ControlCenter.locationService.StartOrientation();
				}
				MC_ControlCenter.systemService.StartDirectionSensor();
				stopQueryPath();
				break;
			case 1:
				//跑步图像
				//判断室内和室外
				if (mRunType == 1) {
					if (MC_ControlCenter.traceService.isGatherStarted()) {
						MC_ControlCenter.traceService.StopGather();
					}
					//启动步数传感器
					MC_ControlCenter.systemService.StartStepCountorSensor();
					MC_ControlCenter.systemService.SetStepCountChangeListener(new EventsInterface.IntengerEvent() {
						@Override
						public void OnTrigged(int _p) {
							OnStepChanged(_p);
						}
					});
				} else {
					//启动轨迹服务
					MC_ControlCenter.traceService.StartTrace(mEntity, true);
				}
				if (mAllPermissions) {
					MC_ControlCenter.locationService.StartOrientation();
				}
				MC_ControlCenter.systemService.StartDirectionSensor();

				// The polling thread starts for every run type in state 1.
				startQueryPath();        //百度地图
				break;
			case 2:
				//实时位置
				//停止上次运行轨迹，开始本次运行轨迹
				MC_ControlCenter.traceService.StartTrace(mEntity, false);
				if (MC_ControlCenter.traceService.isGatherStarted()) {
					MC_ControlCenter.traceService.StopGather();
				}
				MC_ControlCenter.locationService.StopOrientation();

				startQueryPath();
				break;
		}
	}

	public void StopAllServices() {
		// Stops everything in the hub and the polling thread; onDestroy calls this.
		MC_ControlCenter.StopAll();
		stopQueryPath();
	}

	public void ShowLocation(double longitude, double latitude, float direction, Boolean follow) {
		/*
		 * ShowLocation是显示定位的修饰按钮，只是修饰内容，
		 * 要禁用的点击需要在mShowState中动过触发事件进行处理。
		 * **/
		mBaiduMap.setMyLocationEnabled(true);
		// 构造定位数据
		MyLocationData locData = new MyLocationData.Builder().direction(direction)
				.latitude(latitude).longitude(longitude).build();
		// 设置定位数据
		mBaiduMap.setMyLocationData(locData);

		// 设置自定义图标
		MyLocationConfiguration.LocationMode mode = (follow) ? MyLocationConfiguration.LocationMode.FOLLOWING :
				MyLocationConfiguration.LocationMode.NORMAL;
		// A true follow flag uses FOLLOWING mode, which keeps the map centred on the marker, while
		// false uses NORMAL; the true argument turns on direction display.
		MyLocationConfiguration config
				= new MyLocationConfiguration(mode, true, mCurrentMarker);
		mBaiduMap.setMyLocationConfiguration(config);
	}

	public void DrawLine(List<LatLng> points) {
		// clear() removes every overlay first, so only the newest polyline stays on the map;
		// OnQueryPathResponse calls this only with at least two points.
		mBaiduMap.clear();
		// Width 13 in opaque red.
		OverlayOptions ooPolyline = new PolylineOptions().width(13)
				.color(Color.RED).points(points);
		mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
	}

	public void HideLocationSign() {
		mBaiduMap.setMyLocationEnabled(false);
	}

	protected void LoadArguments(Bundle arg) {
		// The keys match newInstance; a missing "entity" yields null.
		mShowState = arg.getInt("state");
		mEntity = arg.getString("entity");
		mAllPermissions = arg.getBoolean("permissions");
	}

	protected void OnFollowBtn() {
		mViewFollow = !mViewFollow;
		UpdateFollowState();
	}

	protected void OnInsideRoomBtn() {
		// Sets the indoor type and running state without touching views or services; the two
		// sibling handlers below behave the same way.
		mRunType = 1;
		mShowState = 1;
	}

	protected void OnOutRoomBtn() {
		mRunType = 0;
		mShowState = 1;
	}

	protected void OnLiveRoomBtn() {
		mRunType = 2;
		mShowState = 1;
	}

	protected void OnStartRun() {
		mRunPaused = false;
		// mStartTime is the base for the elapsed seconds shown by OnStepChanged and
		// OnQueryPathResponse. The new entity is built before UpdateServiceState, so the trace and
		// history queries use this run's id.
		mStartTime = System.currentTimeMillis();
		/**
		 *在这里开始显示界面
		 *
		 */
		UpdateViewState();
		mEntity = TestRuntimeTols.BuildEntity();
		UpdateServiceState();
	}

	protected void OnPauseRun() {
		mRunPaused = true;
		// mRunPaused is set even outside state 1, but services only change while a run is shown.
		if (mShowState != 1) return;

		// Pausing an indoor run stops the step sensor; the other types stop polling and gathering
		// but leave the trace started.
		if (mRunType == 1) {
			MC_ControlCenter.systemService.StopStepCountorSensor();
		} else {
			stopQueryPath();
			MC_ControlCenter.traceService.StopGather();
		}

		Log.d("MapViewFragment.java:", "暂停跑步，更新界面显示！");
	}

	protected void OnContinueRun() {
		mRunPaused = false;
		if (mShowState != 1) return;
		if (mRunType == 1) {
			// The listener is set again after restarting the sensor, mirroring UpdateServiceState.
			MC_ControlCenter.systemService.StartStepCountorSensor();
			MC_ControlCenter.systemService.SetStepCountChangeListener(new EventsInterface.IntengerEvent() {
				@Override
				public void OnTrigged(int _p) {
					OnStepChanged(_p);
				}
			});
		} else {
			startQueryPath();
			MC_ControlCenter.traceService.StartGather();
		}
		Log.d("MapViewFragment.java:", "继续跑步，更新界面显示！");
	}

	protected void OnStopRun() {
		mRunPaused = false;

		// Returning to state 0 stops gathering and polling through UpdateServiceState.
		mShowState = 0;
		UpdateViewState();
		UpdateServiceState();
	}

	protected void OnLocation() {
		LatLng info = MC_ControlCenter.locationService.GetLocation();
		// The heading comes from the direction sensor's X value, and follow is true so the map
		// tracks the user.
		ShowLocation(info.longitude, info.latitude, MC_ControlCenter.systemService.GetDirectionX(), true);


		System.out.println("OnLocation");
		// Copies the latest fix into static fields on Utils, which are shared process-wide.
		Utils.latitude = info.latitude;
		Utils.longtitude = info.longitude;

	}

	protected void OnStepChanged(int count) {
		// Elapsed seconds are counted from mStartTime; distance is steps times Util.step_delta,
		// truncated to whole metres. Example: with a step_delta of 0.7, 1234 steps give 863.8,
		// shown as 863 m.
		long time = (System.currentTimeMillis() - mStartTime) / 1000;
		ShowRunningInfo(time, (int) (count * Util.step_delta));


	}

	protected void OnQueryPathResponse(HistoryTrackResponse response) {
		// 第一步解析response，得到point信息
		List<TrackPoint> points = response.trackPoints;
		// A null point list counts as zero points.
		int pointCount = (points == null ? 0 : points.size());
		ArrayList<LatLng> linePoints = new ArrayList<LatLng>();

		// 第二步判断point的数量来确定是不画线还是不动作
		if (pointCount > 0) {
			int max = points.size();
			for (int i = 0; i < max; i++) {
				// Converts each trace-model LatLng into the map-model LatLng that the overlay API
				// uses.
				com.baidu.trace.model.LatLng curPos = points.get(i).getLocation();
				LatLng ll = new LatLng(curPos.getLatitude(), curPos.getLongitude());

				linePoints.add(ll);
			}
		}

		// With no points nothing is drawn and the running info is not updated.
		if (linePoints.isEmpty())
			return;

		// 第三步 更新地图显示和时间等信息
		int size = linePoints.size();
		LatLng lastPoint = linePoints.get(linePoints.size() - 1);
		// A single point draws no line but still updates the marker and the running info.
		if (size >= 2) DrawLine(linePoints);
		// Only in live-position state does the marker move to the last point, using that point's
		// direction and without following.
		if (mShowState == 2)
			ShowLocation(lastPoint.longitude, lastPoint.latitude, points.get(points.size() - 1).getDirection(), false);
		long time = (System.currentTimeMillis() - mStartTime) / 1000;
		// Distance comes from the response's total, truncated to int, not from the points.
		ShowRunningInfo(time, (int) response.getDistance());
	}


	protected void ShowRunningInfo(long timeSecond, int distance) {
		// Example: 3725 s gives 1 h, 2 min and 5 s, shown as "1:2:5" with no zero padding.
		long time_h = timeSecond / 3600;
		long time_m = (timeSecond % 3600) / 60;
		long time_s = timeSecond % 60;
		// Speed in km/h is metres per second times 3.6, rounded: 1000 m in 250 s is 4 m/s, or
		// 14.4, shown as 14. When timeSecond is 0 the float division gives Infinity (or NaN for
		// zero distance), which Math.round turns into Integer.MAX_VALUE or 0.
		int speed = Math.round(distance / (float) timeSecond * 3.6f);
		running_time.setText(time_h + ":" + time_m + ":" + time_s);
		journey.setText(distance + "m");
		speeds.setText(speed + "km/h");
	}

	protected void AddButtonClick(View view, int id) {
		// The cast throws ClassCastException if the id does not refer to a Button.
		Button bt = (Button) view.findViewById(id);
		bt.setOnClickListener(this);
	}

	//定时查询线程部分代码

	Thread myThread = null;
	/**
	 * The polling thread's loop flag: startQueryPath sets it true and stopQueryPath sets it false.
	 */
	private boolean threadRun = true;
	/**
	 * Stays 0 until OnStartRun sets it, so elapsed times computed before then count from the
	 * epoch.
	 */
	private long mStartTime = 0;
	// 定时查询定位点历史轨迹数据线程
	private void startQueryPath() {
		// Stops any earlier poller first, so at most one polling thread runs per fragment.
		stopQueryPath();
		threadRun = true;
		myThread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Posts MSG_QUERY_PATH every 200 ms, which is five history queries
					// per second. The query itself runs on mHandler's thread, not on this one.
					while (threadRun) {
						Message message = new Message();
						message.what = MSG_QUERY_PATH;
						mHandler.sendMessage(message);
						Thread.sleep(200L);
					}
				} catch (InterruptedException e) {
					// An interrupt from stopQueryPath lands here while the thread sleeps, which
					// ends the loop.
					e.printStackTrace();
				}
			}
		});
		myThread.start();
	}

	private static final int MSG_QUERY_PATH = 1;

	/**
	 * Created without a Looper argument, it binds to the looper of the thread that constructs the
	 * fragment; the history queries run there, one per polling tick.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_QUERY_PATH:
					Date today = new Date(System.currentTimeMillis());

					// Passes the fields as Date returns them (year since 1900, month counted from
					// 0, day of month), so only today's history for mEntity is requested.
					MC_ControlCenter.traceService.QueryHistory(mEntity, today.getYear(), today.getMonth(), today.getDate());
					break;
				default:
					break;
			}
		}

	};

	private void stopQueryPath() {
		if (myThread != null) {
			// Clearing the flag ends the loop at its next check, and interrupt wakes a sleeping
			// thread at once.
			threadRun = false;
			myThread.interrupt();
			myThread = null;
		}
	}

	public static double rad(double d) {
		// Converts degrees to radians, so 180 becomes π.
		return d * Math.PI / 180.0;
	}

	public static double GetAzimuth(double lon1, double lat1, double lon2, double lat2) {

		// The spherical law of cosines gives sa, the cosine of the angular distance; e is its
		// sine, and ret is the sine of the bearing. Example: from (lon 0, lat 0) to (lon 1, lat
		// 0), sa is cos 1°, e is sin 1° and ret is 1, giving 90.
		double la1 = rad(lat1);
		double la2 = rad(lat2);
		double lo1 = rad(lon1);
		double lo2 = rad(lon2);
		double sa = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(lo2 - lo1);
		double e = Math.sqrt(1 - sa * sa);
		double ret = Math.cos(la2) * Math.sin(lo2 - lo1) / e;
		// asin limits the result to the range -90 to 90 degrees.
		double azim = Math.asin(ret) * 180 / Math.PI;
		// NaN appears when e is 0 (identical or opposite points) or when ret falls outside [-1,
		// 1]; the fallback returns 90 when the target longitude is larger and 270 otherwise.
		if (Double.isNaN(azim)) {
			if (lo1 < lo2)  //east
				azim = 90;
			else
				azim = 270;
		}
		return azim;
	}
}
