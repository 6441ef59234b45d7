package com.sytevio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.api.RequestCallback;
import com.sytevio.nurseexam.sdk.response.BaseResponse;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import examserver.ExamServer;

/**
 * What the tests share: the stand-in server from stubs/, started once and set as ApiUrls.baseUrl
 * before ApiUrls loads, and a wait that runs the main looper while requests answer.
 */
public final class AppTestSupport {

	private static ExamServer server;
	private static int accounts;

	private AppTestSupport() {
	}

	/** Call first in each test: ApiUrls reads exam.baseUrl once. Logs the client out. */
	public static synchronized ExamServer server() {
		if (server == null) {
			server = ExamServer.start(0);
			System.setProperty("exam.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
		}
		ExamApiClient.getInstance().logout();
		return server;
	}

	/** Runs the main looper until the condition holds; requests answer on other threads. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Makes a request through the client and waits for its answer. */
	public static BaseResponse call(Consumer<RequestCallback> request) {
		final BaseResponse[] result = new BaseResponse[1];
		request.accept(new RequestCallback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onResult(BaseResponse response) {
				result[0] = response;
			}
		});
		waitUntil(() -> result[0] != null);
		return result[0];
	}

	/** Registers a new account with password "abc123" and logs it in; returns the account. */
	public static String login(Context context) {
		String account = "user" + (++accounts) + "@test.cn";
		ExamApiClient client = ExamApiClient.getInstance();
		call(cb -> client.register(context, "口腔医学院", account, "abc123", cb));
		call(cb -> client.login(context, account, "abc123", cb));
		return account;
	}
}
