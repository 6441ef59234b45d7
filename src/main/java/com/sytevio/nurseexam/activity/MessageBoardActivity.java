/*
 * Runs a message board screen: a list of posted messages above a text box and a submit button.
 * initData attaches an empty adapter to the list and asks the exam API client for the messages,
 * handing it a MessageBoardRequestCallback bound to this activity. A click reads the box and, when
 * it is not empty, posts the text through the same client with a MessageBoardSendCallback.
 * initData uses the views looked up in bindViews, so bindViews has to run first.
 */
package com.sytevio.nurseexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.sytevio.kouqiangzl.R;
import com.sytevio.nurseexam.adpter.MessageBoardAdapter;
import com.sytevio.nurseexam.base.BaseActivity;
import com.sytevio.nurseexam.sdk.api.ExamApiClient;
import com.sytevio.nurseexam.sdk.models.MessageBoard;
import com.sytevio.nurseexam.utils.ToastUtils;

import java.util.List;

public class MessageBoardActivity extends BaseActivity  implements View.OnClickListener{
	private EditText messageInput;
	private Button submitButton;
	private ListView messageList;
	List<MessageBoard> messages;
	MessageBoardAdapter adapter;
	private String messageText = null;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.item_message_board);
	}

	@Override
	protected void bindViews() {
		messageList = (ListView) findViewById(R.id.dialog_message1);
		messageInput = (EditText) findViewById(R.id.dialog_message2);
		submitButton = (Button) findViewById(R.id.message_button);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		submitButton.setOnClickListener(this);
		adapter = new MessageBoardAdapter(this);
		messageList.setAdapter(adapter);
		loadMessages();
	}

	@Override
	public void onClick(View v) {
		messageText = messageInput.getText().toString();
		
		// Only the exact empty string is refused; text made only of spaces is still posted.
		if(messageText.equals("")){
			ToastUtils.showShort("您还没有编辑留言呢~");
		}else{
			ExamApiClient.getInstance().postMessage(this,messageText, 11, new MessageBoardSendCallback(this));
		}
	}
	
	private void loadMessages(){
		ExamApiClient.getInstance().requestMessages(this, new MessageBoardRequestCallback(this));
	}
}
