/*
 * Passes lookups and updates of one CalendarHolidayAdjVO straight to the injected DAO. Its
 * exceptions reach the caller unwrapped, and testDAO must be set before either method is called.
 */
package com.lanrolin.baf.external.test.bo;

import com.lanrolin.baf.calendar.holidayadj.common.valueobj.CalendarHolidayAdjVO;
import com.lanrolin.baf.external.test.dao.ITestDAO;

/**
 * Reads and writes the holiday adjustment row through the DAO.
 */
public class TestBOImpl implements ITestBO {

    private ITestDAO testDAO;

    public ITestDAO getTestDAO() {
        return testDAO;
    }

    public void setTestDAO(ITestDAO testDAO) {
        this.testDAO = testDAO;
    }

    /**
     * Returns whatever the DAO returns for this id, including null.
     */
    @Override
    public CalendarHolidayAdjVO lockTable(String id) throws Exception {
        return testDAO.lockTable(id);
    }

    @Override
    public void updateVO(CalendarHolidayAdjVO vo) throws Exception {
        testDAO.updateVO(vo);
    }
}
