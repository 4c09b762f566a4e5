/*
 * Lists eight unit labels and, when a row is tapped, opens Show with a text file name built from
 * that row. The "unit" prefix comes from the intent that started this activity. onCreate turns
 * each label into a row map holding the label and an arrow drawable. A SimpleAdapter binds those
 * rows to the ListView, and the item listener maps the tapped position to the file number.
 */
package com.gu.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Unit extends Activity{
	/**
	 * The eight entries fix the row count. Row index i (0 to 7) becomes file number i + 1 in
	 * onItemClick, so adding a label also needs a matching case there.
	 */
	final String[] data1 = { "第一单元", "第二单元","第三单元", "第四单元",
			"第五单元","第六单元", " 第七单元", "第八单元" };
	// 定义listView控件对象
	ListView listView = null;
	// 定义一个List集合，其泛型为Map<String, Object>
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.unit_main);

		
		listView = (ListView) findViewById(R.id.listView);
		// Each row map holds the label under "id" and the arrow drawable resource id under "imag";
		// these keys must match the from-array given to the adapter.
		for (int x = 0; x < data1.length; x++) { // 遍历data1数组
			Map<String, Object> map = new HashMap<String, Object>(); // 实例化Map集合
			map.put("id", data1[x]); // 将data1[x]添加到map中
			map.put("imag", R.drawable.setting_arrow); // 将箭头图片添加到map中
			list.add(map);
		}

		// 用list中每一行的内容创建适配器
		SimpleAdapter adapter = new SimpleAdapter(this, list,
				R.layout.intem_unit, new String[] { "id", "imag" }, new int[] { R.id.unitTextView, R.id.imagePoint });

		// The adapter pairs the from and to arrays by position: "id" fills unitTextView and "imag"
		// sets the image in imagePoint.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListenerImpl());
	}
	
	private class OnItemClickListenerImpl implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The file name is the "unit" extra plus (position + 1) plus ".txt". For example, if
			// MainActivity's but2 sent "two_unit_" and the third row (position 2) is tapped, Show
			// receives "two_unit_3.txt" under the "anwer" key.
			switch (position) {
			case 0:
				// If the starting intent has no "unit" extra, getStringExtra returns null and the
				// concatenation yields "null1.txt".
				Intent it = getIntent();
				String datainfo = it.getStringExtra("unit") + "1.txt";
				// 界面跳转
				Intent intentUnit = new Intent(Unit.this, Show.class);
				// 传递参数
				intentUnit.putExtra("anwer", datainfo);
				startActivity(intentUnit);
				break;
				
			case 1:
				Intent it1 = getIntent();
				String datainfo1 = it1.getStringExtra("unit") + "2.txt";
				// 界面跳转
				Intent intentUnit1 = new Intent(Unit.this, Show.class);
				// 传递参数
				intentUnit1.putExtra("anwer", datainfo1);
				startActivity(intentUnit1);
				break;
				
			case 2:
				Intent it2 = getIntent();
				String datainfo2 = it2.getStringExtra("unit") + "3.txt";
				// 界面跳转
				Intent intentUnit2 = new Intent(Unit.this, Show.class);
				// 传递参数
				intentUnit2.putExtra("anwer", datainfo2);
				startActivity(intentUnit2);
				break;
				
			case 3:
				Intent it3 = getIntent();
				String datainfo3 = it3.getStringExtra("unit") + "4.txt";
				// 界面跳转
				Intent intentUnit3 = new Intent(Unit.this, Show.class);
				// 传递参数
				intentUnit3.putExtra("anwer", datainfo3);
				startActivity(intentUnit3);
				break;
				
			case 4:
				Intent it4 = getIntent();
				String datainfo4 = it4.getStringExtra("unit") + "5.txt";
				// 界面跳转
				Intent intentUnit4 = new Intent(Unit.this, Show.class);
				// 传递参数
				intentUnit4.putExtra("anwer", datainfo4);
				startActivity(intentUnit4);
				break;
				
			case 5:
				Intent it5 = getIntent();
				String datainfo5 = it5.getStringExtra("unit") + "6.txt";
				// 界面跳转
				Intent intentUnit5 = new Intent(Unit.this, Show.class);
				// 传递参数
				intentUnit5.putExtra("anwer", datainfo5);
				startActivity(intentUnit5);
				break;
				
			case 6:
				Intent it6 = getIntent();
				String datainfo6 = it6.getStringExtra("unit") + "7.txt";
				// 界面跳转
				Intent intentUnit6 = new Intent(Unit.this, Show.class);
				// 传递参数
				intentUnit6.putExtra("anwer", datainfo6);
				startActivity(intentUnit6);
				break;
				
			case 7:
				Intent it7 = getIntent();
				String datainfo7 = it7.getStringExtra("unit") + "8.txt";
				// 界面跳转
				Intent intentUnit7 = new Intent(Unit.this, Show.class);
				// 传递参数
				intentUnit7.putExtra("anwer", datainfo7);
				startActivity(intentUnit7);
				break;

			// With exactly eight rows the position is always 0 to 7, so this branch is not
			// reached.
			default:
				break;
			}
			
		}		
	}	
}
