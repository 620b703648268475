/*
 * Reads and writes a user's tracks in the AMap track service. It uses the AMapTrackClient SDK to
 * look up or create the terminal, create a track and list recent tracks, and direct HTTP calls to
 * fetch point pages and upload point batches. The higher-level flows first make sure the user's
 * terminal id is known, looking it up or creating it when the static cache has none, and then
 * continue inside the callback. Paged queries and batched uploads start one background thread per
 * page or batch and gather the replies through a Handler that counts messages. Results and errors
 * reach the caller through the small callback interfaces declared here.
 */
package com.net.feimiaoquan.redirect.ResolverD.interface2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Message;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.TrackPointBean;
import com.net.feimiaoquan.redirect.ResolverD.getset.TrackBean;
import com.net.feimiaoquan.redirect.ResolverD.getset.TrackResponse;
import com.net.feimiaoquan.redirect.resolverA.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//导入轨迹

public class GaodeTrackServiceManager
{
	/**
	 * Builds a new manager on every call rather than returning a shared one. Only the application
	 * context is kept, so a manager that outlives an Activity does not keep it alive. Terminal ids
	 * still carry across instances because terminalMap is static.
	 */
	public static GaodeTrackServiceManager getInstance(Context ctx, String userid)
	{
		GaodeTrackServiceManager ins = new GaodeTrackServiceManager();
		ins.context = ctx.getApplicationContext();
		ins.userid = userid;
		return ins;
	}	
	
	/**
	 * Returns 0 when no terminal id is cached for the user; callers treat any value <= 0 as "look
	 * the terminal up first".
	 */
	public static long getTerminal(String userid)
	{
		return terminalMap.containsKey(userid) ? terminalMap.get(userid) : 0;
	}
	
	/**
	 * Overwrites any earlier id for the user. queryTerminalId and addTerminalId call this before
	 * their callbacks, so code in those callbacks can read the id back through getTerminal.
	 */
	public static void setTerminal(String userid, long termnial)
	{
		terminalMap.put(userid, termnial);
	}
	
	public static interface IOnVoidInterface
	{
		public void OnSuccess();
		public void onFailed(int errCode, String errMsg);
	}
	
	//查询一个轨迹----------------------------------------------------------------------------------------------------------------------------------------------
	public static interface OnTrackQueryResum
	{
		public void onTrack(Track track);
		public void onFailed(int errCode, String errMsg);
	}
		

	//查询轨迹集合----------------------------------------------------------------------------------------------------------------------------------------------
	public static interface OnTrackListQueryResum
	{
		public void onTrack(List<Track> track);
		public void onFailed(int errCode, String errMsg);
	}
		
	//----------------------------------------------------------------------------------------------------------------------------------------------	
	public static interface IOnQueryTrackList
	{
		/**
		 * Receives the TrackBean with all pages merged, or null when the user has no terminal.
		 */
		public void onTrack(TrackBean track);
		public void onFailed(int errCode, String errMsg);
	}		
		
	//---------------------------------------------------------------------------------------------------------------------------------------------------
	private Context context;
	private String userid;
	
	/**
	 * Terminal ids keyed by user id, shared by every manager instance and filled only through
	 * setTerminal.
	 */
	private static HashMap<String, Long> terminalMap = new HashMap<String, Long>();

	
	//查询历史的轨迹，因为接口有限制，所以要分段进行查询，所以使用以下查询方式  
	public void queryHistoryTrack(AMapTrackClient aMapTrackClient, final long trackId, final IOnQueryTrackList queryResum)
	{
		{
			// The client is used only to resolve the terminal; the point pages are fetched over
			// HTTP. The lookup runs with addIfNotExist false, so reading history never creates a
			// terminal.
			if (aMapTrackClient == null)
			{
				aMapTrackClient = new AMapTrackClient(context);
			}
			if (getTerminal(userid) <= 0)
			{

				queryTerminalId(aMapTrackClient, false, new IOnLongTypeId()
				{

					@Override
					public void OnLongId(long tid)
					{
						// A tid of 0 means the user has no terminal, so there is no history; the
						// caller gets onTrack(null) rather than onFailed.
						if (tid != 0)
						{
							setTerminal(userid, tid);

							queryHistoryTrack(trackId, queryResum);
						} else
						{
							if (queryResum != null)
								queryResum.onTrack(null);
						}
					}

					@Override
					public void onFailed(int errCode, String errMsg)
					{
						if (queryResum != null)
							queryResum.onFailed(errCode, errMsg);
					}
				});
			} else
			{
				queryHistoryTrack(trackId,queryResum);
			}
		}
	}
	
	/**
	 * Fetches page 1 first to learn the total point count, then requests all remaining pages at
	 * once. The Handler binds to the calling thread's Looper, so this must be called on a thread
	 * with a Looper, and queryResum is called back on that thread.
	 */
	public void queryHistoryTrack(final long trid, final IOnQueryTrackList queryResum)
	{
		final Handler handler = new Handler()
		{
				TrackResponse firstResponse;
				int count = 0;
				int pageCount = 0;
				LinkedHashMap<Integer, TrackResponse> responseHashMap = new LinkedHashMap<Integer, TrackResponse>();
	
				@Override
				public void handleMessage(Message msg)
				{
					// count numbers the replies. Reply 1 is always page 1, because the other pages
					// are requested only after it arrives; reply number pageCount is the last of
					// the rest.
					count++;
					if (count == 1)
					{
						firstResponse = (TrackResponse) msg.obj;
						if (!firstResponse.isSuccess())
						{
							if (queryResum != null)
								queryResum.onFailed(firstResponse.getErrCode(), firstResponse.getErrMsg());
							return;
						}
						int totalCount = firstResponse.getTrack().getCounts();
						
						// Example: 2000 points gives 2000 / 900 = 2 with a remainder, so 3 pages,
						// and the loop below starts threads for pages 2 and 3 (i + 2 for i = 0,
						// 1).
						pageCount = totalCount % 900 == 0 ? totalCount / 900 : totalCount / 900 + 1;
						// 只有一页（或没有点）时直接返回第一页的结果
						if (pageCount <= 1)
						{
							if (queryResum != null)
								queryResum.onTrack(firstResponse.getTrack());
							return;
						}
						for(int i = 0 ; i < pageCount - 1 ; i++)
						{
							TrackResponse response = new TrackResponse();
							// Each page's empty TrackResponse is stored under its index before its
							// thread starts. The runnable fills that same object, so the merge
							// below reads the results from this map, not from the messages.
							responseHashMap.put(i, response);
							Runnable runnable = new QueryTrackRunnable(response, getTerminal(userid), trid, i + 2, 900, this);
							Thread t = new Thread(runnable);
							t.setPriority(Thread.MIN_PRIORITY);
							t.start();
						}
					} else if(count == pageCount)
					{
						// LinkedHashMap keeps insertion order, so the points are appended as pages
						// 2, 3 and so on, whatever order the threads finished in.
						for(TrackResponse response : responseHashMap.values())
						{
							firstResponse.getTrack().getPoints().addAll(response.getTrack().getPoints());
						}
						if (queryResum != null)
							queryResum.onTrack(firstResponse.getTrack());
					}
				}
		};
		long terminal = getTerminal(userid);
		
		// Passing null makes the runnable build its own response, which comes back as msg.obj and
		// becomes firstResponse.
		QueryTrackRunnable runnable = new QueryTrackRunnable(null,terminal, trid, 1, 900, handler);
		Thread t = new Thread(runnable);
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
	}
	
	
	
	
	/**
	 * Fetches one page of a track's points from the track search web API on its own thread, then
	 * posts the filled TrackResponse to the handler.
	 */
	private class QueryTrackRunnable implements Runnable
	{
		private Handler handler;
		private long terminalId;
		private long trackId;
		private int pageSize = 900;
		private int page;
		private TrackResponse response;
		public QueryTrackRunnable(TrackResponse response, long terminalId, long trackId, int page, int pageSize, Handler handler)
		{
			this.terminalId = terminalId;
			this.trackId = trackId;
			this.page = page;
			this.pageSize = pageSize;
			this.handler = handler;
			this.response = response;
		}
		@Override
		public void run()
		{
			// The web API key comes from the app's manifest meta-data; the lookup gives "" when it
			// cannot be read.
			String key = getApplicationMetaData("com.amap.webapi.v2.apikey");

			LogDetect.send("01205, 轨迹查询 ： ", "sid:33978 tid:" + terminalId + " trid:" + trackId);
			
			LinkedHashMap<String,Object> params = new LinkedHashMap<String,Object>();
			params.put("key", key);
			params.put("sid", 33978L);
			params.put("tid", terminalId);
			params.put("trid", trackId);
			params.put("page", page);
			params.put("pagesize", pageSize);

			OkHttp http =  new OkHttp();

			// This call blocks the worker thread until the reply arrives, which is why each page
			// runs on its own thread.
			String res = http.getAsynHttpJson("https://tsapi.amap.com/v1/track/terminal/trsearch", params,false);
			TrackBean track;
			if(response == null)
			{
				response = new TrackResponse();
			}
			if(response.getTrack() == null)
			{
				track = new TrackBean();
				response.setTrack(track);
			}else
			{
				track = response.getTrack();
			}
			// Success is set before parsing and cleared only when the reply cannot be parsed; the
			// service's errcode is stored but not tested here.
			response.setSuccess(true);
			
		    try
			{
		    	JSONObject jsonObject = new JSONObject(res);
		    	response.setErrCode(jsonObject.getInt("errcode"));
		    	response.setErrMsg(jsonObject.getString("errmsg"));
		    	response.setErrDetail(jsonObject.getString("errdetail"));
		    	JSONArray trackArray = jsonObject.getJSONObject("data").getJSONArray("tracks");
		    	// Only the first track in the reply is read, since the request names a single
		    	// trid.
		    	JSONObject trackJson = trackArray.getJSONObject(0);
		    	track.setTrid(trackJson.getLong("trid"));
		    	track.setTime(trackJson.getInt("time"));
		    	List<TrackPointBean> points ;
		    	// Points are appended to any list the bean already holds, so the page's points add
		    	// to whatever it carried before.
		    	if(track.getPoints() == null)
		    	{
		    		points = new ArrayList<TrackPointBean>();
		    		track.setPoints(points);
		    	}else
		    	{
		    		points = track.getPoints();
		    	}
		    	JSONArray pointArray = trackJson.getJSONArray("points");
		    	// Counts is set to the track's total number of points, falling back to this
		    	// page's number of points when the total is absent.
		    	track.setCounts(trackJson.optInt("counts", pointArray.length()));
		    	for(int j = 0 ; j < pointArray.length() ; j++)
		    	{
		    		JSONObject pointJson = pointArray.getJSONObject(j);
		    		JSONObject propsJson = null;
		    		// A point without props keeps the bean's default real-time distance and
		    		// duration.
		    		if(pointJson.has("props"))
		    		{
		    			propsJson = pointJson.getJSONObject("props");
		    		}
		    		TrackPointBean point = new TrackPointBean();
		    		points.add(point);
		    		if(propsJson != null)
		    		{
		    			point.setRealTimeDistance((float)propsJson.getDouble("rt_distance"));
		    			point.setRealTimeDuration((long)propsJson.getDouble("rt_duration"));
		    		}
		    		Location location = new Location("NON");
		    		// Location strings are "longitude,latitude": "116.40,39.90" gives longitude
		    		// 116.40 and latitude 39.90, the same order UploadPointsRunnable writes.
		    		String[] local = pointJson.getString("location").split(",");
		    		location.setLatitude(Double.valueOf(local[1]));
		    		location.setLongitude(Double.valueOf(local[0]));
		    		location.setTime(pointJson.getLong("locatetime"));
		    		location.setAccuracy((float)pointJson.getDouble("accuracy"));
		    		location.setBearing((float)pointJson.getDouble("direction"));
		    		location.setSpeed((float)pointJson.getDouble("speed"));
		    		location.setAltitude(pointJson.getDouble("height"));
		    		point.setLocation(location);
		    		// The track's distance is the running distance of this page's last point.
		    		// After merging, firstResponse keeps the value from page 1.
		    		if(j == pointArray.length() - 1)
		    		{
		    			track.setDistance(point.getRealTimeDistance());
		    		}
		    	}
			} catch (JSONException e)
			{
				e.printStackTrace();
				response.setSuccess(false);
			}
		
			// The response is sent even after a parse failure, so every page produces exactly one
			// message and the handler's count can reach pageCount.
			handler.sendMessage(handler.obtainMessage(667, response));
		}
		
	}
	
	
	/**
	 * Lists the user's tracks from the last 24 hours through the SDK and keeps only those with a
	 * positive trid. runnable.run() is called directly, so the request is made on the caller's
	 * thread or the lookup callback's thread, not on a new one.
	 */
	public void queryAllTracks(AMapTrackClient aMapTrackClient, final OnTrackListQueryResum queryResum)
	{
		LogDetect.send("01205 queryAllTracks() userid : ", userid);
		if (aMapTrackClient == null)
		{
			aMapTrackClient = new AMapTrackClient(context);
		}
		final AMapTrackClient finalAMapTrackClient = aMapTrackClient;
		Runnable runnable = new Runnable()
		{

				@Override
				public void run()
				{
					//---------------------------------- 查询最近24小时的轨迹 --------------------------------------
					long endTime = System.currentTimeMillis();
					// 24 * 60 * 60 * 1000 = 86,400,000 ms, one day back from now.
					long timeStart = endTime - 24 * 60 * 60 * 1000;
					QueryTrackRequest queryTrackRequest = new QueryTrackRequest(33978, getTerminal(userid), timeStart, endTime);
					
					// 调用轨迹服务查询轨迹 
					finalAMapTrackClient.queryTerminalTrack(queryTrackRequest, new OnTrackListener()
					{

						@Override
						public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse)
						{
							if (queryTrackResponse.isSuccess())
							{
								List<Track> tracks = queryTrackResponse.getTracks();
								
								// A null or empty list is reported as onTrack(null), not as an
								// empty list.
								if (tracks != null && tracks.size() != 0)
								{	
									// 只保留有效轨迹id的轨迹
									if (queryResum != null)
									{
										ArrayList<Track> tracks1 = new ArrayList<Track>();
										for(int i = 0 ; i < tracks.size() ; i++)
										{
											Track track = tracks.get(i);
											if(track.getTrid() > 0)
											{
												tracks1.add(track);
											}
										}
										queryResum.onTrack(tracks1);
									}
								} else
								{
									if (queryResum != null)
									{
										queryResum.onTrack(null);
									}
								}

							} else
							{
								if (queryResum != null)
								{
									queryResum.onFailed(queryTrackResponse.getErrorCode(), queryTrackResponse.getErrorMsg());
								}
							}

						}

					});

				}
		};

		// --------------------------------------------------------------------------------
		if (getTerminal(userid) <= 0)
		{

			// This lookup does not create a terminal either; a tid of 0 yields onTrack(null).
			queryTerminalId(aMapTrackClient, false, new IOnLongTypeId()
			{

				@Override
				public void OnLongId(long tid)
				{
					if (tid != 0)
					{
						setTerminal(userid, tid);

						// The id was cached on the line above, so runnable picks it up through
						// getTerminal when it builds the request.
						runnable.run();
					} else
					{
						if (queryResum != null)
							queryResum.onTrack(null);
					}
				}

				@Override
				public void onFailed(int errCode, String errMsg)
				{
					if (queryResum != null)
						queryResum.onFailed(errCode, errMsg);
				}
			});
		} else
		{
			runnable.run();
		}
	}
	
	public static interface IOnLongTypeId
	{
		public void OnLongId(long terminalId);
		public void onFailed(int errCode, String errMsg);
	}
	
	
	
	//-----------------------------------------------------------------------------------------------------
	private static class OnTrackListener implements com.amap.api.track.query.model.OnTrackListener
	{
		@Override
		public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse)
		{
		}
		
		@Override
		public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) 
		{
		}
		
		@Override
		public void onDistanceCallback(DistanceResponse distanceResponse) 
		{
	
		}
	
		@Override
		public void onLatestPointCallback(LatestPointResponse latestPointResponse) 
		{
	
		}
	
		@Override
		public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) 
		{
			
		}
	
		@Override
		public void onParamErrorCallback(ParamErrorResponse paramErrorResponse)
		{
			
		}
	
		@Override
		public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse)
		{
	
		}
	
		@Override
		public void onAddTrackCallback(AddTrackResponse addTrackResponse)
		{
			
		}
	}

	//----------------------------------------------------------------------------------------------------
	//-------------------------------------------------------------------------------------
		//---------------------------------上传轨迹-----------------
	public void uploadTrackPoints(List<TrackPointBean> unuploadPoints, IOnLongTypeId voidInterface)
	{
		// Three steps in order: make sure a terminal exists, creating one if needed; create a new
		// track under it; then upload the points into that track. On success the callback gets the
		// new track id.
		LogDetect.send("01205 uploadTrackPoints() userid : ", userid);

		final AMapTrackClient aMapTrackClient = new AMapTrackClient(context);
		final List<TrackPointBean> finalUnuploadPoints = unuploadPoints;
		final IOnLongTypeId finalVoidInterface = voidInterface;
		Runnable run = new Runnable()
		{
				@Override
				public void run()
				{
					//2. 生成轨迹id
					addTrack(aMapTrackClient, getTerminal(userid), new IOnLongTypeId()
					{
						@Override
						public void OnLongId(long trackId)
						{
							LogDetect.send("轨迹上传测试 ： - 3   ", System.currentTimeMillis());
							//3. 用生成的轨迹id上传轨迹点
							uploadTrackPoints(getTerminal(userid), trackId, finalUnuploadPoints, finalVoidInterface);
						}
		
						@Override
						public void onFailed(int errCode, String errMsg)
						{
							if (finalVoidInterface!= null)
								finalVoidInterface.onFailed(errCode, errMsg);
						}
					});
					
				}
		};
		// 1.判断是否有终端ID
		if (getTerminal(userid) <= 0)
		{
			// addIfNotExist is true because uploads need a terminal, so a missing one is created.
			queryTerminalId(aMapTrackClient, true, new IOnLongTypeId()
			{
	
					@Override
					public void OnLongId(long terminalId)
					{
						
						LogDetect.send("轨迹上传测试 ： - 2   ", System.currentTimeMillis());
						// The terminal id is not passed on; run reads the id that queryTerminalId
						// cached before calling back.
						run.run();
					}
	
					@Override
					public void onFailed(int errCode, String errMsg)
					{
						if (finalVoidInterface!= null)
							finalVoidInterface.onFailed(errCode, errMsg);
					}
			});
		} else
		{
			run.run();
		}
		
	}
		
	/**
	 * Uploads into an existing track instead of creating a new one. Only the terminal is resolved
	 * here, and it is created if missing.
	 */
	public void uploadTrackPoints(long trackId, List<TrackPointBean> unuploadPoints, IOnLongTypeId voidInterface)
	{
		LogDetect.send("01205 uploadTrackPoints() userid : ", userid);
		
		final AMapTrackClient aMapTrackClient = new AMapTrackClient(context);
		final List<TrackPointBean> finalUnuploadPoints = unuploadPoints;
		final IOnLongTypeId finalVoidInterface = voidInterface;
		if (getTerminal(userid) <= 0)
		{
			queryTerminalId(aMapTrackClient, true, new IOnLongTypeId()
			{
	
					@Override
					public void OnLongId(long terminalId)
					{
						uploadTrackPoints(terminalId, trackId, finalUnuploadPoints, finalVoidInterface);
					}
	
					@Override
					public void onFailed(int errCode, String errMsg)
					{
						if (finalVoidInterface!= null)
							finalVoidInterface.onFailed(errCode, errMsg);
					}
			});
		} else
		{
			uploadTrackPoints(getTerminal(userid), trackId, finalUnuploadPoints, finalVoidInterface);
		}
	}
	
		/**
		 * Splits the list into batches of 100 and uploads each batch on its own thread. The
		 * Handler binds to the calling thread's Looper and gathers the replies, calling
		 * voidInterface once, after the last reply.
		 */
		public void uploadTrackPoints(final long terminalId, final long trackId, final List<TrackPointBean> unuploadPoints, final IOnLongTypeId voidInterface)
		{
	// 按每次100个点分批上传到指定终端的轨迹
			final int totalCount = unuploadPoints.size();
			final Handler handler = new Handler()
			{
				// This state belongs to one call; uploadedCount grows by 100 per reply, so it
				// counts batches times 100, not points.
				private int uploadedCount = 0;
				// The first batch the track service did not take, reported once all have finished.
				private boolean failed = false;
				private int errCode;
				private String errMsg;
		
				@Override
				public void handleMessage(Message msg)
				{
					LogDetect.send("01205  uploadTrackPoints()  one timt finished  -4  " + totalCount + " points in ", System.currentTimeMillis());
					// Every finished batch counts as 100, even a shorter last one, so 250 points
					// give 3 messages and 300 >= 250 fires the callback once, on the last message.
					// A batch is taken only when the service answers errcode 10000; if any batch
					// was not, the callback gets onFailed instead of the track id.
					uploadedCount += 100;
					if (!failed)
					{
						try
						{
							// Only the first failing batch's code and message are kept; later
							// replies are still counted but not parsed.
							JSONObject res = new JSONObject((String) msg.obj);
							if (res.getInt("errcode") != 10000)
							{
								failed = true;
								errCode = res.getInt("errcode");
								errMsg = res.optString("errmsg");
							}
						} catch (JSONException e)
						{
							failed = true;
							errCode = -1;
							// -1 marks a reply that could not be parsed as JSON.
							errMsg = "未请求到有效的返回值";
						}
					}
					if (uploadedCount >= totalCount)
					{
						LogDetect.send("01205", "after upload..." + trackId + "  " + System.currentTimeMillis());
						if (voidInterface != null)
						{
							if (failed)
								voidInterface.onFailed(errCode, errMsg);
							else
								voidInterface.OnLongId(trackId);
						}
					}
		
				}
			};
			int times;
			// Rounds totalCount / 100 up: 250 points gives 2 + 1 = 3 batches, and 200 gives
			// exactly 2.
			if (totalCount % 100 == 0)
			{
				times = totalCount / 100;
			} else
			{
				times = (totalCount / 100) + 1;
			}
			LogDetect.send("01205, 轨迹上传测试", "times:[" + times + "]" + " totalCount:[" + totalCount + "] countOneTime:[" + 100 + "]");
			// An empty list starts no threads and reports track id 0 at once, because no message
			// would ever arrive to fire the callback.
			if (times == 0)
			{
				if (voidInterface != null)
					voidInterface.OnLongId(0);
				return;
			}
			//指定好运行的代码
			Runnable runnable = null;
			for (int i = 0; i < times; i++)
			{
				// Batch i starts at index i * 100, and only the last batch can be shorter. With
				// 250 points, batch 2 covers indices 200 to 249, a count of 50.
				runnable = new UploadPointsRunnable(unuploadPoints, i * 100, (i+1) * 100 > totalCount ? totalCount - (i * 100) : 100, terminalId, trackId, handler);
				Thread t = new Thread(runnable);
				t.setPriority(Thread.MIN_PRIORITY);
				t.start();
		
			}
		}
	
	//查询终端ID，如果没有且addIfNotExist为true则创建
	public void queryTerminalId(final AMapTrackClient aMapTrackClient, final boolean addIfNotExist, final IOnLongTypeId onQueryTerminalId)
	{

		// Looks the terminal up using the user id as its name. If the terminal is found, or
		// created when addIfNotExist is true, its id is cached and passed on. If it is missing and
		// not created, OnLongId gets 0.
		AMapTrackClient aMapTrackClient1 = aMapTrackClient;
		
		if (aMapTrackClient == null)
		{
			aMapTrackClient1 = new AMapTrackClient(context);
		}
		final AMapTrackClient finalAMapTrackClient = aMapTrackClient1;
		// finalAMapTrackClient lets the callback reuse this same client when it creates the
		// terminal.
		aMapTrackClient1.queryTerminal(new QueryTerminalRequest(33978, userid), new OnTrackListener()
		{
				@Override
				public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse)
				{
					if (queryTerminalResponse.isSuccess())
					{
						//必须要创建终端ID并用终端ID去生成轨迹，否则没法保存
						if (queryTerminalResponse.isTerminalExist())
						{
							setTerminal(userid, queryTerminalResponse.getTid());
							if (onQueryTerminalId != null)
								onQueryTerminalId.OnLongId(queryTerminalResponse.getTid());
						} else
						{
							if(addIfNotExist)
							{
								// 不存在，则还是要创建终端ID并用终端ID去生成轨迹 --- 但是只针对于上传轨迹的时候操作
								addTerminalId(finalAMapTrackClient, new IOnLongTypeId()
								{
									@Override
									public void OnLongId(long tid)
									{
										setTerminal(userid, tid);
										if (onQueryTerminalId != null)
											onQueryTerminalId.OnLongId(tid);
									}
									@Override
									public void onFailed(int errCode, String errMsg)
									{
										if (onQueryTerminalId != null)
											onQueryTerminalId.onFailed(errCode, errMsg);
									}
								});
							}else
							{
								// 0 is the "no terminal" value that read-only callers turn into an
								// empty result.
								if (onQueryTerminalId != null)
									onQueryTerminalId.OnLongId(0);
							}
						}
					} else
					{
						if (onQueryTerminalId != null)
							onQueryTerminalId.onFailed(queryTerminalResponse.getErrorCode(), queryTerminalResponse.getErrorMsg());
					}
		
				}
		});
	}
	
	/**
	 * Creates a terminal named after the user id and caches the new id before calling back; on
	 * failure nothing is cached.
	 */
	public void addTerminalId(final AMapTrackClient aMapTrackClient, final IOnLongTypeId onTerminalId)
	{
		AMapTrackClient aMapTrackClient1 = aMapTrackClient;
		
		if (aMapTrackClient == null)
		{
			aMapTrackClient1 = new AMapTrackClient(context);
		}
		// 创建轨迹终端--把这个用户id作为终端名
		aMapTrackClient1.addTerminal(new AddTerminalRequest(userid, 33978), new OnTrackListener()
		{
			@Override
			public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse)
			{
				if (addTerminalResponse.isSuccess())
				{// 上传轨迹的必备参数
					setTerminal(userid, addTerminalResponse.getTid());
					
					if (onTerminalId != null)
						onTerminalId.OnLongId(addTerminalResponse.getTid());

				} else
				{
					if (onTerminalId != null)
						onTerminalId.onFailed(addTerminalResponse.getErrorCode(), addTerminalResponse.getErrorMsg());
				}
		
			}
		 });

	}
	
	/**
	 * Asks the SDK to create a new track under terminalId and passes back its trid. The terminal
	 * must already exist, which the list form of uploadTrackPoints ensures first.
	 */
	public void addTrack(final AMapTrackClient aMapTrackClient, long terminalId, final IOnLongTypeId onLongTypeId)
	{
		AMapTrackClient aMapTrackClient1 = aMapTrackClient;
		
		if (aMapTrackClient == null)
		{
			aMapTrackClient1 = new AMapTrackClient(context);
		}
		aMapTrackClient1.addTrack(new AddTrackRequest(33978, terminalId), new OnTrackListener()
		{
		
				@Override
				public void onAddTrackCallback(AddTrackResponse addTrackResponse)
				{
					if (onLongTypeId != null)
					{
						if (addTrackResponse.isSuccess())
						{// 上传轨迹的必备参数
							onLongTypeId.OnLongId(addTrackResponse.getTrid());
						} else
						{
							onLongTypeId.onFailed(addTrackResponse.getErrorCode(), addTrackResponse.getErrorMsg());
						}
					}
					
				}
		});
	}
	
	//---------------------------------------------------------------------------------------
	private class UploadPointsRunnable implements Runnable
	{
		/**
		 * Uploads one batch: the points in [startIndex, startIndex + count) of the shared list,
		 * then posts the service's raw reply to the handler. Several batch threads read the list
		 * at once, so it must not change until every batch has finished.
		 */
		private List<TrackPointBean> unuploadPoints = null;
		private int startIndex = -1;
		private int count = -1;
		private long terminalId;
		private long trackId;
		private Handler handler;
		
		public UploadPointsRunnable(List<TrackPointBean> unuploadPoints, int startIndex, int count, long terminalId, long trackId, Handler handler)
		{
			this.unuploadPoints = unuploadPoints;
			this.startIndex = startIndex;
			this.count = count;
			this.terminalId = terminalId;
			this.trackId = trackId;
			this.handler = handler;
		}
		
		@Override
		public void run()
		{
			String key = getApplicationMetaData("com.amap.webapi.v2.apikey");

			LogDetect.send("01205, 轨迹上传 ： ", "sid:33978 tid:" + terminalId + " trid:" + trackId + " idx:" + startIndex);
			

			LinkedHashMap<String,Object> params = new LinkedHashMap<String,Object>();
			params.put("key", key);
			params.put("sid", 33978L);
			params.put("tid", terminalId);
			params.put("trid", trackId);
			
			JSONArray array = new JSONArray();
			// A JSONException stops the loop, so the batch is sent with only the points built
			// before it.
			for (int i = startIndex; i < startIndex + count; i++)
			{
				try
				{
					TrackPointBean bean = unuploadPoints.get(i);
					Location point = bean.getLocation();
					JSONObject obj = new JSONObject();
					// Longitude is written before latitude, the order QueryTrackRunnable reads
					// back.
					obj.put("location", Util.format("{0},{1}", point.getLongitude(), point.getLatitude()));
					obj.put("locatetime", point.getTime());
					obj.put("speed", point.getSpeed());
					obj.put("direction", point.getBearing());
					obj.put("height", point.getAltitude());
					obj.put("accuracy", point.getAccuracy());
					JSONObject props = new JSONObject();
					props.put("rt_distance", bean.getRealTimeDistance());
					props.put("rt_duration", bean.getRealTimeDuration());
					obj.put("props", props);
					array.put( obj );
				} catch (JSONException e)
				{
					e.printStackTrace();
					LogDetect.send(LogDetect.DataType.exceptionType, "01205", "EXCEPTION:" + e.toString());
					break;
				}
			}
			// The point array travels as one JSON string parameter alongside key, sid, tid and
			// trid.
			params.put("points", array.toString());
			OkHttp http =  new OkHttp();

			//------------ 轨迹上传
			String res = http.postAsynHttpJson("https://tsapi.amap.com/v1/track/point/upload", params,  false);
			if (handler != null)
			{
				// The raw reply string is what the upload handler parses for errcode.
				handler.sendMessage(handler.obtainMessage(666, res));
			}
		}
		
	}
	
	/**
	 * Reads one string from the application's manifest meta-data. It returns "" when there is no
	 * context or the package lookup fails.
	 */
	private String getApplicationMetaData(String name)
	{// 获取meta-data
		try
		{
			if (context != null)
			{
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				String msg = appInfo.metaData.getString(name);
				return msg;
			}
			return "";
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return "";
	}
}
