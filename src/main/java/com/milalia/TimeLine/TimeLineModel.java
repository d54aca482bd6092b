/*
 * Timeline entry whose Lombok-generated constructor takes arguments in field declaration order:
 * name, title, detail, detail2, detail3, color, res. initStepInfo builds a fixed list of three
 * sample entries.
 */
package com.milalia.TimeLine;

import android.graphics.Color;

import com.orient.me.data.ITimeItem;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class TimeLineModel implements ITimeItem {

	private String name;

	/**
	 * 事件标题
	 */
	private String title;

	/**
	 * 事件副标题
	 */
	private  String detail;
	/**
	 * 事件副标题
	 */
	private  String detail2;
	/**
	 * 事件副标题
	 */
	private  String detail3;

	/**
	 * 事件Icon颜色
	 */
	private int color;

	private int res;


	/**
	 * Returns 0 whatever res holds.
	 */
	@Override
	public int getResource() {
		return 0;
	}
	public static List<TimeLineModel> initStepInfo(){

		List<TimeLineModel> datas = new ArrayList<>();
		TimeLineModel stepInfo;
		// Each entry has an empty title, the same detail texts and the same parsed color, with res
		// 0.
		stepInfo =new TimeLineModel("了解基地","","+30积分","sss","ss",Color.parseColor("#2484c3"),0);
		datas.add(stepInfo);
		stepInfo =new TimeLineModel("知识储备","","+30积分","sss","ss",Color.parseColor("#2484c3"),0);
		datas.add(stepInfo);
		stepInfo =new TimeLineModel("安全教育主题馆","","+30积分","sss","ss",Color.parseColor("#2484c3"),0);
		datas.add(stepInfo);
		return  datas;
	}
}
