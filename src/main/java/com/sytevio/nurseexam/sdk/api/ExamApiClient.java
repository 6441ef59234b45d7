package com.sytevio.nurseexam.sdk.api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.sytevio.nurseexam.sdk.response.BaseResponse;
import com.sytevio.nurseexam.sdk.response.GradeResponse;
import com.sytevio.nurseexam.sdk.response.MainPagerResponse;
import com.sytevio.nurseexam.sdk.response.MessageBoardResponse;
import com.sytevio.nurseexam.sdk.response.PayResponse;
import com.sytevio.nurseexam.sdk.response.QuestionsResponse;
import com.sytevio.nurseexam.sdk.response.SecSimulationResponse;
import com.sytevio.nurseexam.sdk.response.SecThirBankResponse;
import com.sytevio.nurseexam.sdk.response.UserResponse;
import com.sytevio.nurseexam.utils.StorageUtils;

/**
 * 考试服务器的客户端（单例）。
 * 每个请求都是发往 ApiUrls 地址的表单 POST，在后台线程执行：onStart 在调用线程先执行，
 * onResult 在主线程执行，且永远不为 null。网络失败（RET_NETWORK_ERROR）或返回数据解析失败
 * （RET_PARSE_ERROR）时得到的是该请求自己的响应类，列表和对象为 null。
 * 登录成功后客户端保存 token，之后每个请求都带上参数 token。
 */
public class ExamApiClient {

	private static final String TAG = "ExamApiClient";

	/** 网络连接失败 */
	public static final int RET_NETWORK_ERROR = -1;
	/** 返回数据解析失败 */
	public static final int RET_PARSE_ERROR = -2;
	/** 服务器：请先登录（没有 token 或 token 已失效） */
	public static final int RET_NOT_LOGGED_IN = 4010;

	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 15000;

	private static ExamApiClient instance;

	/** 后台线程，守护线程：请求按发出的顺序逐个执行，回复也按这个顺序到达 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor(
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread thread = new Thread(r, "exam-api");
					thread.setDaemon(true);
					return thread;
				}
			});

	/** 还没有回调的请求；cancelRequests 把某个 Context 的请求移出后，它们的结果被丢弃 */
	private final List<PendingCall> pendingCalls = new ArrayList<PendingCall>();

	/** 登录后服务器给的 token，null 表示没有登录 */
	private volatile String token;

	private ExamApiClient() {
	}

	public static synchronized ExamApiClient getInstance() {
		if (instance == null) {
			instance = new ExamApiClient();
		}
		return instance;
	}

	// ---------------------------------------------------------------- 用户

	/**
	 * 登录，成功后保存 token。
	 */
	public void login(Context context, String account, String password, RequestCallback callback) {
		post(context, ApiUrls.loginUrl, params("account", account, "password", password),
				LoginResponse.class, callback);
	}

	/**
	 * 注册（学校、邮箱账号、密码），不登录。
	 */
	public void register(Context context, String school, String account, String pwd,
			RequestCallback callback) {
		post(context, ApiUrls.registerOneUrl,
				params("school", school, "account", account, "password", pwd),
				BaseResponse.class, callback);
	}

	public boolean isLoggedIn() {
		return token != null;
	}

	/**
	 * 退出登录，只清除本地的 token。
	 */
	public void logout() {
		token = null;
	}

	public void requestUserInfo(Context context, RequestCallback callback) {
		post(context, ApiUrls.infoUrl, params(), UserResponse.class, callback);
	}

	public void modifyNickname(Context context, String nickname, RequestCallback callback) {
		post(context, ApiUrls.changeNameUrl, params("name", nickname), BaseResponse.class, callback);
	}

	public void changePassword(Context context, String oldPwd, String newPwd,
			RequestCallback callback) {
		post(context, ApiUrls.changePwdUrl, params("oldpwd", oldPwd, "newpwd", newPwd),
				BaseResponse.class, callback);
	}

	/**
	 * 找回密码，不需要登录。
	 */
	public void retrievePassword(Context context, String email, RequestCallback callback) {
		post(context, ApiUrls.findPwUrl, params("email", email), BaseResponse.class, callback);
	}

	/**
	 * 上传头像，图片以 base64 编码的 PNG 发送；bitmap 为 null 时不带图片，由服务器拒绝。
	 */
	public void uploadAvatar(Context context, Bitmap bitmap, RequestCallback callback) {
		String icon = null;
		if (bitmap != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			icon = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
		}
		post(context, ApiUrls.changeIconUrl, params("icon", icon), BaseResponse.class, callback);
	}

	// ---------------------------------------------------------------- 首页

	public void getMainPager(Context context, String version, RequestCallback callback) {
		post(context, ApiUrls.indexUrl, params("version", version), MainPagerResponse.class,
				callback);
	}

	/**
	 * 在后台下载图片，保存为 StorageUtils.getStorageDir(context)+"/"+index+".jpg"，没有回调。
	 */
	public void downloadImage(Context context, final String url, int index) {
		final File file = new File(StorageUtils.getStorageDir(context), index + ".jpg");
		executor.execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(CONNECT_TIMEOUT);
					conn.setReadTimeout(READ_TIMEOUT);
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new IOException("HTTP " + conn.getResponseCode());
					}
					byte[] data = readAll(conn.getInputStream());
					OutputStream out = new FileOutputStream(file);
					try {
						out.write(data);
					} finally {
						out.close();
					}
				} catch (Exception e) {
					Log.w(TAG, "图片下载失败: " + url, e);
				} finally {
					if (conn != null) conn.disconnect();
				}
			}
		});
	}

	// ---------------------------------------------------------------- 留言、成绩

	/**
	 * 发表留言，type 是 11。
	 */
	public void postMessage(Context context, String content, int type, RequestCallback callback) {
		post(context, ApiUrls.saveMessageUrl, params("content", content, "type", type + ""),
				BaseResponse.class, callback);
	}

	public void requestMessages(Context context, RequestCallback callback) {
		post(context, ApiUrls.getMessageUrl, params(), MessageBoardResponse.class, callback);
	}

	public void uploadScore(Context context, int t_id, int score, RequestCallback callback) {
		post(context, ApiUrls.saveGradeUrl, params("t_id", t_id + "", "score", score + ""),
				BaseResponse.class, callback);
	}

	public void requestRank(Context context, int t_id, int score, RequestCallback callback) {
		post(context, ApiUrls.searchGradeUrl, params("t_id", t_id + "", "score", score + ""),
				GradeResponse.class, callback);
	}

	// ---------------------------------------------------------------- 试题、试卷

	/**
	 * 免费试题；版本和服务器相同时返回 4025。
	 */
	public void loadFreeQuestions(Context context, String version, RequestCallback callback) {
		post(context, ApiUrls.freeQuestionUrl, params("version", version), QuestionsResponse.class,
				callback);
	}

	/**
	 * 题库目录；没有开通VIP时返回 4048，列表为 null。
	 */
	public void loadDirectory(Context context, String version, RequestCallback callback) {
		post(context, ApiUrls.directoryUrl, params("version", version), SecThirBankResponse.class,
				callback);
	}

	/**
	 * 试卷列表，itemId 是列表id（1 模拟考试，2 模拟试卷，3 历年真题）。
	 */
	public void loadPaperList(Context context, String version, int itemId,
			RequestCallback callback) {
		post(context, ApiUrls.lmkUrl, params("version", version, "itemid", itemId + ""),
				SecSimulationResponse.class, callback);
	}

	/**
	 * 题库试题，classifyId 是末级题库的 d_s_id；questionUpdate 为 null 时不带版本。
	 */
	public void loadQuestionBank(Context context, String questionUpdate, String classifyId,
			RequestCallback callback) {
		post(context, ApiUrls.jingXuanTiKuUrl, params("version", questionUpdate, "d_cate", classifyId),
				QuestionsResponse.class, callback);
	}

	/**
	 * 试卷试题；没有购买时返回 4027。
	 */
	public void loadExam(Context context, int t_id, RequestCallback callback) {
		post(context, ApiUrls.lmkQuestionUrl, params("t_id", t_id + ""), QuestionsResponse.class,
				callback);
	}

	/**
	 * 模拟考试的试卷试题，和 loadExam 是同一个接口。
	 */
	public void loadSimulationQuestions(Context context, int t_id, RequestCallback callback) {
		loadExam(context, t_id, callback);
	}

	// ---------------------------------------------------------------- 订单

	/**
	 * 单份试卷的订单。
	 */
	public void createPayOrder(Context context, int t_id, String title, RequestCallback callback) {
		post(context, ApiUrls.priceUrl, params("t_id", t_id + "", "title", title),
				PayResponse.class, callback);
	}

	/**
	 * VIP订单，type 是 11。
	 */
	public void createVipPayOrder(Context context, int type, RequestCallback callback) {
		post(context, ApiUrls.vipPriceUrl, params("type", type + ""), PayResponse.class, callback);
	}

	/**
	 * 丢弃发给该 Context 的、还没有回调的结果。
	 */
	public void cancelRequests(Context context) {
		synchronized (pendingCalls) {
			Iterator<PendingCall> it = pendingCalls.iterator();
			while (it.hasNext()) {
				if (it.next().context == context) {
					it.remove();
				}
			}
		}
	}

	// ---------------------------------------------------------------- 内部实现

	/**
	 * 登录返回：{"ret":0,"msg":"","token":"..."}
	 */
	static class LoginResponse extends BaseResponse {
		String token;

		@Override
		public void parse(JSONObject jsonObject) throws JSONException {
			token = jsonObject.getString("token");
		}
	}

	private static class PendingCall {
		final Context context;
		final RequestCallback callback;

		PendingCall(Context context, RequestCallback callback) {
			this.context = context;
			this.callback = callback;
		}
	}

	/** 成对的参数名和值，值为 null 的参数不发送 */
	private static Map<String, String> params(String... pairs) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			if (pairs[i + 1] != null) {
				map.put(pairs[i], pairs[i + 1]);
			}
		}
		return map;
	}

	/**
	 * 所有请求共用：调用线程执行 onStart，后台 POST 并解析为 cls，主线程回调 onResult。
	 */
	private <T extends BaseResponse> void post(Context context, final String url,
			final Map<String, String> params, final Class<T> cls, RequestCallback callback) {
		final String sentToken = token;
		if (sentToken != null) {
			params.put("token", sentToken);
		}
		final PendingCall call = new PendingCall(context, callback);
		synchronized (pendingCalls) {
			pendingCalls.add(call);
		}
		if (callback != null) {
			callback.onStart();
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				BaseResponse response = execute(url, params, cls);
				if (response instanceof LoginResponse
						&& response.getRet() == BaseResponse.RET_SUCCESSED) {
					token = ((LoginResponse) response).token;
				} else if (response.getRet() == RET_NOT_LOGGED_IN && sentToken != null
						&& sentToken.equals(token)) {
					token = null;// 服务器已不认这个 token，本地也退出登录
				}
				deliver(call, response);
			}
		});
	}

	private <T extends BaseResponse> BaseResponse execute(String url, Map<String, String> params,
			Class<T> cls) {
		String body;
		try {
			body = postForm(url, params);
		} catch (IOException e) {
			Log.w(TAG, "请求失败: " + url, e);
			return failure(cls, RET_NETWORK_ERROR, "网络连接失败");
		}
		try {
			JSONObject json = new JSONObject(body);
			BaseResponse response = newResponse(cls);
			response.setRet(json.getInt("ret"));
			response.setMsg(json.optString("msg"));
			if (response.getRet() == BaseResponse.RET_SUCCESSED) {
				response.parse(json);
			}
			return response;
		} catch (JSONException e) {
			Log.w(TAG, "数据解析失败: " + url, e);
			return failure(cls, RET_PARSE_ERROR, "数据解析失败");
		}
	}

	private static BaseResponse failure(Class<? extends BaseResponse> cls, int ret, String msg) {
		BaseResponse response = newResponse(cls);
		response.setRet(ret);
		response.setMsg(msg);
		return response;
	}

	private static BaseResponse newResponse(Class<? extends BaseResponse> cls) {
		try {
			return cls.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			return new BaseResponse();
		}
	}

	private void deliver(final PendingCall call, final BaseResponse response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				synchronized (pendingCalls) {
					if (!pendingCalls.remove(call)) {
						return;// 已被 cancelRequests 取消
					}
				}
				if (call.callback != null) {
					call.callback.onResult(response);
				}
			}
		});
	}

	private static String postForm(String url, Map<String, String> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (form.length() > 0) form.append('&');
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		byte[] data = form.toString().getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(data);
			} finally {
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			return new String(readAll(conn.getInputStream()), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
