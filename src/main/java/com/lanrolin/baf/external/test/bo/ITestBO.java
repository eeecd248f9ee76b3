/*
 * Business-object contract: fetch a CalendarHolidayAdjVO by string id, and update one.
 */
package com.lanrolin.baf.external.test.bo;

import com.lanrolin.baf.calendar.holidayadj.common.valueobj.CalendarHolidayAdjVO;

public interface ITestBO {
    CalendarHolidayAdjVO lockTable(String id) throws Exception;
    void updateVO(CalendarHolidayAdjVO vo) throws Exception;
}
