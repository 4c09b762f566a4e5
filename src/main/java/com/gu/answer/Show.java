/*
 * Loads the asset file named by the intent extra "anwer" and shows its whole text in a full-screen
 * TextView. If the file cannot be opened, it shows a notice that names the missing file instead.
 */
package com.gu.answer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Show extends Activity {
	// 定义textView控件对象
	TextView textView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above must run before setContentView, or Android throws.
		setContentView(R.layout.show_main);

		textView = (TextView) findViewById(R.id.showTextView);
		// Unit 传来的答案文件名，如 "two_unit_3.txt"
		String anwer = getIntent().getStringExtra("anwer");
		try {
			// 读取 assets 中的答案文件
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getAssets().open(anwer), "UTF-8"));
			StringBuilder text = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips line ends, so each line gets '\n' back, which leaves one
				// trailing newline on the text.
				text.append(line).append('\n');
			}
			reader.close();
			textView.setText(text);
		} catch (IOException e) {
			// 没有这个文件，如不带 "unit" 打开 Unit 时的 "null1.txt"
			textView.setText("没有找到答案：" + anwer);
		}
	}
}
