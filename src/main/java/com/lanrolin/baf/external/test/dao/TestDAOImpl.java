/*
 * Runs each call as a single iBATIS statement in the EXT_TEST namespace through Spring's
 * SqlMapClientTemplate, passing the id or the VO as the parameter.
 */
package com.lanrolin.baf.external.test.dao;

import com.lanrolin.baf.calendar.holidayadj.common.valueobj.CalendarHolidayAdjVO;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class TestDAOImpl extends SqlMapClientDaoSupport implements ITestDAO {
 
    @Override
    public CalendarHolidayAdjVO lockTable(String id) throws Exception {
        // The cast relies on the mapped statement yielding a CalendarHolidayAdjVO; when no row
        // matches, null is returned.
        return (CalendarHolidayAdjVO) this.getSqlMapClientTemplate().queryForObject("EXT_TEST.lockTable", id);
    }
    
    @Override
    public void updateVO(CalendarHolidayAdjVO vo) throws Exception {
        this.getSqlMapClientTemplate().update("EXT_TEST.updateVO", vo);
    }

}
