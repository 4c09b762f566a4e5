/*
 * Shows a home screen of five buttons, each opening the unit list with its own unit prefix, and
 * handles a two-press Back exit. onCreate sets up the AppConnect ad library, hides the title bar,
 * binds the buttons to one shared click listener and dims their backgrounds. The first Back press
 * arms the exit flag and schedules a reset after two seconds. A second press within that window
 * closes AppConnect and ends the process.
 */
package com.gu.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import cn.waps.AppConnect;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	/**
	 * Both flags are static, so they outlive a single activity instance within the process, and
	 * they are written on the UI thread and on the Timer's background thread.
	 */
	private static Boolean isExit = false;
	private static Boolean hasTask = false;
	Timer tExit = new Timer();
	private Button but1, but2, but3, but4, but5;

	/**
	 * Never scheduled itself; the one-shot task created in onKeyDown calls its run on the Timer
	 * thread, which clears both flags and disarms the exit.
	 */
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			isExit = false;
			hasTask = false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		AppConnect.getInstance(this);
		// 首次调用插屏广告，进行初始化
		AppConnect.getInstance(this).initPopAd(this);

		super.onCreate(savedInstanceState);

		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must come before this call, since a window feature cannot be
		// requested once content has been set.
		setContentView(R.layout.activity_main);

		// 使用控件
		but1 = (Button) findViewById(R.id.but1);
		but2 = (Button) findViewById(R.id.but2);
		but3 = (Button) findViewById(R.id.but3);
		but4 = (Button) findViewById(R.id.but4);
		but5 = (Button) findViewById(R.id.but5);

		// 监听按钮
		but1.setOnClickListener(new onClickImpl());
		but2.setOnClickListener(new onClickImpl());
		but3.setOnClickListener(new onClickImpl());
		but4.setOnClickListener(new onClickImpl());
		but5.setOnClickListener(new onClickImpl());

		// 设置按钮透明度
		but1.getBackground().setAlpha(50);
		// An alpha of 50 out of 255 leaves each button background about one fifth opaque.
		but2.getBackground().setAlpha(50);
		but3.getBackground().setAlpha(50);
		but4.getBackground().setAlpha(50);
		but5.getBackground().setAlpha(50);

	}

	/**
	 * 按键按下事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// First press within a window: arm, warn and start the reset timer. Second press before
		// the reset: exit. Other keys are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isExit == false) {

				isExit = true;
				Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT)
						.show();

				// A TimerTask may be scheduled only once, so each press schedules a fresh one that
				// runs task; hasTask marks one as pending.
				if (hasTask == false) {
					hasTask = true;
					tExit.schedule(new TimerTask() {
						@Override
						public void run() {
							task.run();
						}
					}, 2000); // 2秒后重置退出状态
				}

			} else {

				// 关闭 AppConnect
				AppConnect.getInstance(this).close();
				finish();
				System.exit(0);

			}
		}
		// False is returned for every key, including Back on the first press, so the event is
		// never reported as consumed.
		return false;
	}

	/**
	 * 按钮点击监听类
	 * */
	private class onClickImpl implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Each button passes a different prefix under the "unit" extra, for example but3 sends
			// "three_unit_". Unit later appends a row number and ".txt".
			case R.id.but1:
				// 界面跳转
				Intent intent1 = new Intent(MainActivity.this, Unit.class);
				// 传递参数
				intent1.putExtra("unit", "one_unit_");
				startActivity(intent1);
				break;

			case R.id.but2:
				// 界面跳转
				Intent intent2 = new Intent(MainActivity.this, Unit.class);
				// 传递参数
				intent2.putExtra("unit", "two_unit_");
				startActivity(intent2);
				break;

			case R.id.but3:
				// 界面跳转
				Intent intent3 = new Intent(MainActivity.this, Unit.class);
				// 传递参数
				intent3.putExtra("unit", "three_unit_");
				startActivity(intent3);
				break;
			case R.id.but4:
				// 界面跳转
				Intent intent4 = new Intent(MainActivity.this, Unit.class);
				// 传递参数
				intent4.putExtra("unit", "four_unit_");
				startActivity(intent4);
				break;

			case R.id.but5:
				// 界面跳转
				Intent intent5 = new Intent(MainActivity.this, Unit.class);
				// 传递参数
				intent5.putExtra("unit", "five_unit_");
				startActivity(intent5);
				break;

			// Views other than the five buttons are ignored.
			default:
				break;

			}

		}

	}

}
