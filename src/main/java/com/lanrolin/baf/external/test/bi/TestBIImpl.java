/*
 * Implements that operation by fetching a CalendarHolidayAdjVO for the id through the injected
 * BO's lockTable, then handing the result unchanged to the BO's updateVO; defaultInvoke does
 * nothing and returns null.
 */
package com.lanrolin.baf.external.test.bi;

import com.lanrolin.baf.calendar.holidayadj.common.valueobj.CalendarHolidayAdjVO;
import com.lanrolin.baf.external.test.bo.ITestBO;

import java.util.Hashtable;

public class TestBIImpl implements ITestBI {

    private ITestBO testBO;
    
    public TestBIImpl() {
        super();
    }

    @Override
    public Object defaultInvoke(Hashtable<String, Object> parameter) throws Exception {
        return null;
    }

    public ITestBO getTestBO() {
        return testBO;
    }

    public void setTestBO(ITestBO testBO) {
        this.testBO = testBO;
    }

    @Override
    public void new_trans_updateVO(String id) throws Exception {
        // setTestBO must have run first; a null result from lockTable goes to updateVO as is.
        CalendarHolidayAdjVO vo = testBO.lockTable(id);
        testBO.updateVO(vo);
    }

}
