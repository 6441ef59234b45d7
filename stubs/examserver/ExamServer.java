// Stand-in for the exam server at ApiUrls.baseUrl, which cannot be had here. A small working
// server on 127.0.0.1 that answers every ApiUrls path the app calls, from the data file
// exam-data.json next to this class (a classpath resource), keeping accounts, sessions, messages
// and grades in memory. Purchases are a billing stand-in: orders get a price and an order number,
// but nothing over HTTP ever marks a purchase; only markPaperBought/markVip (tests) do.
//
// Protocol: form-encoded POST (GET works too) to <base>kqzlapp/<Name>; the reply is JSON
// {"ret":code,"msg":text,...}. Calls that need a login carry the token that Login_1 returned.
// Codes: 0 success; 4001 account taken; 4002 wrong account or password; 4003 wrong old password;
// 4004 e-mail not registered; 4005 missing or bad parameter; 4010 "请先登录" (no valid token);
// 4025 the version sent is current; 4027 paper not bought; 4029 no such paper, bank or product;
// 4048 directory needs VIP.
// Run on its own: java -cp <classes>:<android-all or org.json jar> examserver.ExamServer [port]
package examserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamServer {

	/** Calls answered only with a valid token. */
	private static final Set<String> LOGIN_NEEDED = new HashSet<>(Arrays.asList("Info", "ChangeName",
			"ChangePwd", "ChangeIcon", "SaveMessage", "GetMessage", "SaveGrade", "SearchGrade",
			"Directory", "LMKQuestion", "GetPrice", "GetVipPrice"));

	private static class Account {
		int id;
		String school, account, password, name;
		byte[] avatar;
		int avatarVersion;
		boolean vip;
		final Set<Integer> bought = new HashSet<>();
		final JSONArray messages = new JSONArray();
	}

	private final HttpServer server;
	private final JSONObject data;
	private final Map<Integer, JSONObject> papers = new HashMap<>();
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<String, Account> sessions = new HashMap<>();
	/** t_id -> (account -> latest score) */
	private final Map<Integer, Map<String, Integer>> grades = new HashMap<>();
	private int messageSeq = 100;
	private long orderSeq;

	private ExamServer(int port) throws IOException, JSONException {
		try (InputStream in = ExamServer.class.getResourceAsStream("exam-data.json")) {
			data = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
		}
		JSONObject lists = data.getJSONObject("paperLists");
		for (String item : keys(lists)) {
			JSONArray rows = lists.getJSONObject(item).getJSONArray("list");
			for (int i = 0; i < rows.length(); i++) {
				papers.put(rows.getJSONObject(i).getInt("t_id"), rows.getJSONObject(i));
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	/** Starts a server on 127.0.0.1; port 0 takes any free port. */
	public static ExamServer start(int port) {
		try {
			ExamServer s = new ExamServer(port);
			s.server.start();
			return s;
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("exam server did not start", e);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Test-only purchase mark: the account has bought paper tId. */
	public synchronized void markPaperBought(String account, int tId) {
		registered(account).bought.add(tId);
	}

	/** Test-only purchase mark: the account is VIP (every paper and the bank directory). */
	public synchronized void markVip(String account) {
		registered(account).vip = true;
	}

	private Account registered(String account) {
		Account a = accounts.get(account);
		if (a == null) throw new IllegalArgumentException("no account " + account);
		return a;
	}

	public static void main(String[] args) {
		ExamServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Exam stand-in server: http://127.0.0.1:" + s.getPort() + "/");
	}

	// ------------------------------------------------------------------ HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			int k = path.indexOf("kqzlapp/");
			if (k < 0) {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			// Served URLs are built from the request, so the server works under any base URL.
			String base = "http://" + ex.getRequestHeaders().getFirst("Host") + path.substring(0, k);
			String name = path.substring(k + "kqzlapp/".length());
			Map<String, String> p = form(ex.getRequestURI().getRawQuery());
			p.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
			if (name.matches("img/logo\\d+\\.png")) {
				InputStream in = ExamServer.class.getResourceAsStream(name.substring(4));
				if (in == null) send(ex, 404, "text/plain", new byte[0]);
				else try (in) { send(ex, 200, "image/png", readAll(in)); }
				return;
			}
			if (name.matches("avatar/\\d+\\.png")) {
				byte[] png = avatar(Integer.parseInt(name.substring(7, name.length() - 4)));
				send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
				return;
			}
			if (name.equals("news/News_1") && "11".equals(p.get("type"))) {
				send(ex, 200, "text/html; charset=utf-8",
						data.getString("newsHtml").getBytes(StandardCharsets.UTF_8));
				return;
			}
			JSONObject reply = api(name, p, base);
			if (reply == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			else send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private synchronized byte[] avatar(int id) {
		for (Account a : accounts.values()) if (a.id == id) return a.avatar;
		return null;
	}

	// ------------------------------------------------------------------ API

	private synchronized JSONObject api(String name, Map<String, String> p, String base) throws JSONException {
		switch (name) {
		case "Register_1": {
			String school = p.get("school"), account = p.get("account"), pwd = p.get("password");
			if (empty(school) || empty(account) || empty(pwd)) return reply(4005, "请填写完整的注册信息");
			if (accounts.containsKey(account)) return reply(4001, "该账号已注册");
			Account a = new Account();
			a.id = accounts.size() + 1;
			a.school = school;
			a.account = account;
			a.password = pwd;
			a.name = account;
			accounts.put(account, a);
			return reply(0, "注册成功");
		}
		case "Login_1": {
			Account a = accounts.get(p.get("account"));
			if (a == null || !a.password.equals(p.get("password"))) return reply(4002, "账号或密码错误");
			String token = UUID.randomUUID().toString();
			sessions.put(token, a);
			return reply(0, "登录成功").put("token", token);
		}
		case "FindPw":
			if (!accounts.containsKey(p.get("email"))) return reply(4004, "该邮箱未注册");
			return reply(0, "找回密码的邮件已发送到您的邮箱");
		case "Index": {
			JSONObject r = dataSet(data.getJSONObject("index"), p.get("version"));
			if (r.getInt("ret") != 0) return r;
			JSONArray rows = data.getJSONObject("index").getJSONArray("list"), list = new JSONArray();
			for (int i = 0; i < rows.length(); i++) {
				JSONObject m = rows.getJSONObject(i);
				list.put(new JSONObject().put("id", m.getInt("id")).put("modulename", m.getString("modulename"))
						.put("mFlag", m.getInt("mFlag")).put("mdpara", m.getInt("mdpara"))
						.put("modulelogo", base + "kqzlapp/img/" + m.getString("logo")));
			}
			return r.put("list", list);
		}
		case "FreeQues":
			return dataSet(data.getJSONObject("free"), p.get("version"));
		case "LMK":
			return dataSet(data.getJSONObject("paperLists").optJSONObject(String.valueOf(p.get("itemid"))),
					p.get("version"));
		case "JingXuanTiKu":
			return dataSet(data.getJSONObject("bankQuestions").optJSONObject(String.valueOf(p.get("d_cate"))),
					p.get("version"));
		default:
			if (!LOGIN_NEEDED.contains(name)) return null;
		}
		Account user = sessions.get(p.get("token"));
		if (user == null) return reply(4010, "请先登录");
		switch (name) {
		case "Info": {
			String pic = user.avatar == null ? ""
					: base + "kqzlapp/avatar/" + user.id + ".png?v=" + user.avatarVersion;
			return reply(0, "").put("user", new JSONObject().put("name", user.name).put("pic", pic));
		}
		case "ChangeName":
			if (empty(p.get("name"))) return reply(4005, "昵称不能为空");
			user.name = p.get("name");
			return reply(0, "用户名修改成功");
		case "ChangePwd":
			if (!user.password.equals(p.get("oldpwd"))) return reply(4003, "原密码错误");
			if (empty(p.get("newpwd"))) return reply(4005, "新密码不能为空");
			user.password = p.get("newpwd");
			return reply(0, "密码修改成功");
		case "ChangeIcon": {
			byte[] png;
			try {
				png = Base64.getDecoder().decode(String.valueOf(p.get("icon")));
			} catch (IllegalArgumentException e) {
				png = new byte[0];
			}
			if (empty(p.get("icon")) || png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G')
				return reply(4005, "没有收到图片");
			user.avatar = png;
			user.avatarVersion++;
			return reply(0, "图片上传成功").put("pic", base + "kqzlapp/avatar/" + user.id + ".png?v=" + user.avatarVersion);
		}
		case "SaveMessage":
			if (empty(p.get("content"))) return reply(4005, "留言内容不能为空");
			user.messages.put(new JSONObject().put("m_id", ++messageSeq).put("m_content", p.get("content"))
					.put("m_f_id", 0).put("m_time", now()));
			return reply(0, "留言成功");
		case "GetMessage": {
			JSONArray list = new JSONArray(), admin = data.getJSONArray("adminMessages");
			for (int i = 0; i < admin.length(); i++) list.put(admin.get(i));
			for (int i = 0; i < user.messages.length(); i++) list.put(user.messages.get(i));
			return reply(0, "").put("list", list);
		}
		case "SaveGrade": {
			Integer tId = integer(p.get("t_id")), score = integer(p.get("score"));
			if (tId == null || score == null) return reply(4005, "参数错误");
			grades.computeIfAbsent(tId, t -> new HashMap<>()).put(user.account, score);
			return reply(0, "成绩已保存");
		}
		case "SearchGrade":
			return rank(integer(p.get("t_id")), integer(p.get("score")));
		case "Directory":
			if (!user.vip) return reply(4048, "请先开通VIP");
			return dataSet(data.getJSONObject("directory"), p.get("version"));
		case "LMKQuestion": {
			Integer tId = integer(p.get("t_id"));
			JSONObject set = tId == null ? null : data.getJSONObject("paperQuestions").optJSONObject(tId.toString());
			if (set == null) return reply(4029, "没有该试卷");
			if (!user.vip && !user.bought.contains(tId)) return reply(4027, "您还没有购买该试卷");
			return dataSet(set, null);
		}
		case "GetPrice": {
			JSONObject paper = papers.get(integer(p.get("t_id")));
			if (paper == null) return reply(4029, "没有该试卷");
			return order(Double.parseDouble(paper.getString("t_pri")));
		}
		case "GetVipPrice":
			if (!"11".equals(p.get("type"))) return reply(4029, "没有该商品");
			return order(Double.parseDouble(data.getString("vipPrice")));
		default:
			return null;
		}
	}

	/** 4025 when the version sent is the current one, else the list and its version. */
	private JSONObject dataSet(JSONObject set, String version) throws JSONException {
		if (set == null) return reply(4029, "没有该数据");
		if (set.getString("version").equals(version)) return reply(4025, "已是最新数据");
		return reply(0, "").put("version", set.getString("version")).put("list", set.getJSONArray("list"));
	}

	/**
	 * Rank of a score among the stored grades of paper tId: num = how many grades are stored,
	 * ranking = 1 + how many of them are better than the score sent. The five bands count the
	 * stored grades by percent of the paper's total (t_sco, 100 if the paper is unknown):
	 * 0-59, 60-69, 70-79, 80-89, 90 and above.
	 */
	private JSONObject rank(Integer tId, Integer score) throws JSONException {
		if (tId == null || score == null) return reply(4005, "参数错误");
		JSONObject paper = papers.get(tId);
		double total = paper == null ? 100 : Double.parseDouble(paper.getString("t_sco"));
		int[] bands = new int[5];
		int better = 0;
		Map<String, Integer> stored = grades.getOrDefault(tId, new HashMap<>());
		for (int s : stored.values()) {
			if (s > score) better++;
			double percent = s * 100 / total;
			bands[percent < 60 ? 0 : Math.min(4, (int) (percent / 10) - 5)]++;
		}
		return reply(0, "").put("grade", new JSONObject().put("list", array(bands))
				.put("num", stored.size()).put("score", score).put("ranking", better + 1));
	}

	/** A new unique order number with the price; the order itself is never paid here. */
	private JSONObject order(double price) throws JSONException {
		String number = "KQ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
				+ String.format("%06d", ++orderSeq);
		return reply(0, "").put("pay", new JSONObject().put("price", price).put("ordernumber", number));
	}

	// ------------------------------------------------------------------ helpers

	private static JSONObject reply(int ret, String msg) throws JSONException {
		return new JSONObject().put("ret", ret).put("msg", msg);
	}

	private static JSONArray array(int[] values) {
		JSONArray array = new JSONArray();
		for (int v : values) array.put(v);
		return array;
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static Integer integer(String s) {
		try {
			return Integer.valueOf(s.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static List<String> keys(JSONObject o) {
		List<String> list = new java.util.ArrayList<>();
		for (java.util.Iterator<String> it = o.keys(); it.hasNext();) list.add(it.next());
		return list;
	}

	private static Map<String, String> form(String s) {
		Map<String, String> map = new HashMap<>();
		if (s == null || s.isEmpty()) return map;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
