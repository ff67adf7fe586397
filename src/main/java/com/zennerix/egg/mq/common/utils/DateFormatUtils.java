/*
 * Turns a date into a short display label: today plus hour and minute, yesterday, month/day within
 * the current year, or else the full date with slashes.
 */
package com.zennerix.egg.mq.common.utils;

import com.zennerix.newidea.component.tools.DateUtils;
import com.zennerix.newidea.component.tools.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 格式化日期类
 */
public class DateFormatUtils {
	
	/**
	 * 返回日期描述，如：今天HH:mm、昨天、MM/dd、yyyy/MM/dd
	 * @param time 输入日期
	 * @return 拼接好的日期字符串
	 */
	public static String format(Date time){
		
		/**
		 * 1.是今天显示具体时间
		 * 2.不是今天，昨天显示昨天--否则显示日期(如果是今年返回04/22 否则返回2017/04/22):
		 */
		String date=null;
		Date today = new Date();
		String changeTime = DateUtils.formatDate(time);
		
		if (org.apache.commons.lang3.time.DateUtils.isSameDay(time, today)) {
			date = "今天" + DateUtils.PATTERN_HOUR_MINUTE_FORMAT.get().format(time);
		}else if(org.apache.commons.lang3.time.DateUtils.isSameDay(DateUtils.addField(time, Calendar.DAY_OF_MONTH, 1), today)){
			date = "昨天";
		}else {
			
			int todayYear = DateUtils.getField(today, Calendar.YEAR);
			int dateYear = DateUtils.getField(time, Calendar.YEAR);
			if(todayYear != dateYear){
				date = changeTime.replaceAll("-", "/");
			}else{
				// Splitting on dashes, the middle and last parts give the month and the day.
				String[] dateArray = StringUtils.split(changeTime,"-");
				date =  dateArray[1] + "/" + dateArray[2];
			}
		}
		
		return date;
	}
}
