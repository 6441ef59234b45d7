/*
 * Exercises the account screens against ExamServer. setUp logs the shared client out and keeps the
 * application context. The helpers fill EditTexts, fill in and confirm the latest AlertDialog, and
 * read the server's copy of the user through call. Each test works through a form or dialog, then
 * checks the toast, the client's login state and, with direct client calls, what the server now
 * holds.
 */
package com.sytevio.nurseexam.activity;

import static com.sytevio.AppTestSupport.call;
import static com.sytevio.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.sytevio.AppTestSupport;
import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.models.User;
import com.sytevio.nurseexam.sdk.response.UserResponse;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private ExamApiClient client;
	private Context ctx;

	@Before
	public void setUp() {
		AppTestSupport.server();
		client = ExamApiClient.getInstance();
		ctx = RuntimeEnvironment.getApplication();
	}

	/**
	 * Sets the text directly, with no key events, so the form code reads whatever is set here when
	 * the button is clicked.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Acts on the AlertDialog shown last, so a click that opens the dialog must come first.
	 */
	private static void pressOk(int id, String text) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(id)).setText(text);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private User serverUser() {
		// call blocks until the answer arrives and returns a BaseResponse, so the result is cast
		// to reach the user.
		return ((UserResponse) call(cb -> client.requestUserInfo(ctx, cb))).getUser();
	}

	@Test
	public void registerThenLoginThenProfileShowsName() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.registered).performClick();
		// The registration screen opens from the login screen's button; its intent is taken from
		// the login shadow, as a real start would pass it.
		RegisterActivity reg = Robolectric
				.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		type(reg, R.id.register_school, "口腔医学院");
		type(reg, R.id.register_account, "form@test.cn");
		type(reg, R.id.register_password, "abc123");
		reg.registerButton.performClick();
		// The screen finishes only after the server answers, so this waits for it; registering
		// does not log the client in.
		waitUntil(reg::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertFalse(client.isLoggedIn());

		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account, "form@test.cn");
		type(login, R.id.password, "abc123");
		login.loginButton.performClick();
		waitUntil(login::isFinishing);
		// A successful login hands RESULT_OK back to the screen that opened it.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(client.isLoggedIn());

		PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
		// PersonActivity asks for the user info when it starts, and the name is only shown once
		// that answer sets user.
		waitUntil(() -> person.user != null);
		assertEquals("form@test.cn", person.usernameText.getText().toString());
		assertEquals(View.GONE, person.findViewById(R.id.person_login).getVisibility());
	}

	@Test
	public void loginAndRegisterFormsRefuse() {
		// The account is created and then logged out, so the wrong password is tried against an
		// account that really exists.
		String account = AppTestSupport.login(ctx);
		client.logout();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account, account);
		type(login, R.id.password, "wrong1");
		login.loginButton.performClick();
		// The server's refusal arrives asynchronously and is waited for, while empty fields are
		// refused locally, so the next toasts can be asserted at once.
		waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.password, "");
		login.loginButton.performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		// The password is still empty here, yet the account toast appears, so the account field is
		// checked before the password.
		type(login, R.id.account, "");
		login.loginButton.performClick();
		assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing() || client.isLoggedIn());

		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.register_school, "口腔医学院");
		// Each row holds an account, a password and the toast expected: a malformed e-mail, then
		// passwords of 5 and 13 characters and one with a symbol.
		String[][] refused = { { "local", "abc123", "账户必须为邮箱格式" },
				{ "local@test.cn", "abc12", "密码必须为6-12位数字或字母" },
				{ "local@test.cn", "abc1234567890", "密码必须为6-12位数字或字母" },
				{ "local@test.cn", "abc12!", "密码必须为6-12位数字或字母" } };
		for (String[] r : refused) {
			type(reg, R.id.register_account, r[0]);
			type(reg, R.id.register_password, r[1]);
			reg.registerButton.performClick();
			assertEquals(r[2], ShadowToast.getTextOfLatestToast());
			// A later login with the same pair answering 4002 shows that the form stopped the
			// registration before any request reached the server.
			assertEquals(4002, call(cb -> client.login(ctx, r[0], r[1], cb)).getRet());
		}
		assertFalse(reg.isFinishing());
	}

	@Test
	public void changePasswordThroughForm() {
		String account = AppTestSupport.login(ctx);
		ChagePwdActivity a = Robolectric.buildActivity(ChagePwdActivity.class).setup().get();
		type(a, R.id.Old_Pwd, "abc123");
		type(a, R.id.New_Pwd, "new456");
		type(a, R.id.Enter_NewPwd, "new457");
		a.submitButton.performClick();
		// A mismatched confirmation is refused locally; the screen stays open until the matching
		// pair goes through.
		assertEquals("您输入的两次密码不一致，请重新输入！", ShadowToast.getTextOfLatestToast());
		type(a, R.id.Enter_NewPwd, "new456");
		a.submitButton.performClick();
		waitUntil(a::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// After the change, the new password logs in with ret 0 and the old one gets 4002.
		assertEquals(0, call(cb -> client.login(ctx, account, "new456", cb)).getRet());
		assertEquals(4002, call(cb -> client.login(ctx, account, "abc123", cb)).getRet());
	}

	@Test
	public void changeNicknameThroughDialog() {
		AppTestSupport.login(ctx);
		PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
		client.cancelRequests(person); // the user info asked at start would race the new name
		person.findViewById(R.id.changenick).performClick();
		pressOk(R.id.long_nickname, "小明");
		waitUntil(() -> "用户名修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("小明", person.usernameText.getText().toString());
		// Reading the name from the server as well shows that the dialog saved it remotely, not
		// only in the label.
		assertEquals("小明", serverUser().getName());
	}

	@Test
	public void avatarPickedAndUploaded() throws Exception {
		AppTestSupport.login(ctx);
		ActivityController<PersonActivity> profile = Robolectric.buildActivity(PersonActivity.class).setup();
		PersonActivity person = profile.get();
		person.findViewById(R.id.load_photo).performClick();
		// Pausing and stopping mirrors the profile being covered by the chooser, so the later
		// restart and resume follow the order a device would use.
		profile.pause().stop();
		IntentForResult toChooser = shadowOf(person).getNextStartedActivityForResult();
		assertEquals(ChoosePicActivity.class.getName(), toChooser.intent.getComponent().getClassName());

		File png = File.createTempFile("avatar", ".png");
		// A 120x80 RGB image with pixel values that vary by position is written as a real PNG, so
		// the upload carries decodable content.
		BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 120; x++) {
			for (int y = 0; y < 80; y++) {
				image.setRGB(x, y, x * 7919 + y * 104729);
			}
		}
		ImageIO.write(image, "png", png);
		Uri uri = Uri.fromFile(png);
		ChoosePicActivity chooser = Robolectric.buildActivity(ChoosePicActivity.class, toChooser.intent).setup().get();
		IntentForResult picker = shadowOf(chooser).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		// Stands in for the system picker returning the file's Uri; the chooser must then finish
		// with RESULT_OK and pass back the same Uri.
		shadowOf(chooser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
		assertTrue(chooser.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		assertEquals(uri, shadowOf(chooser).getResultIntent().getData());

		profile.restart(); // back from the picker: the result comes before onResume, as on a device
		shadowOf(person).receiveResult(toChooser.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
		profile.resume();
		waitUntil(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
		String pic = serverUser().getPic(); // asked after the profile's own requests, so answered after them
		// The server holds a non-empty picture path, the profile's user has the same one, and the
		// photo view has received a drawable.
		assertFalse(pic.isEmpty());
		assertEquals(pic, person.user.getPic());
		assertNotNull(person.photoView.getDrawable());
	}

	@Test
	public void retrievePasswordByEmail() {
		String account = AppTestSupport.login(ctx);
		client.logout();
		PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
		person.findViewById(R.id.findpwd).performClick();
		// An unregistered address gets a toast and the screen stays open; a registered one
		// finishes the screen with RESULT_OK.
		pressOk(R.id.etUserName, "nobody@test.cn");
		waitUntil(() -> "该邮箱未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(person.isFinishing());
		person.findViewById(R.id.findpwd).performClick();
		pressOk(R.id.etUserName, account);
		waitUntil(person::isFinishing);
		assertEquals("找回成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(person).getResultCode());
	}

	@Test
	public void logoutReopensLoggedOut() {
		AppTestSupport.login(ctx);
		PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
		// Logout takes effect at once, with no server round trip: the client is logged out, and
		// the screen finishes and starts itself again, now showing the login panel and hiding the
		// information panel.
		person.findViewById(R.id.out_lojin).performClick();
		assertFalse(client.isLoggedIn());
		assertTrue(person.isFinishing());
		PersonActivity again = Robolectric
				.buildActivity(PersonActivity.class, shadowOf(person).getNextStartedActivity()).setup().get();
		assertEquals(View.VISIBLE, again.findViewById(R.id.person_login).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.person_information).getVisibility());
	}
}
