/*
 * Exercises the user, dynamic-password and user-extension business interfaces the way callers use
 * them, asserting status codes, merged unit and post strings, paging figures and cache behaviour.
 * Each call fetches the user bean through bi(). params builds map arguments, and map overloads
 * return their result under the method's name. Constant.userMap, orgMap and bureauMap are shared
 * caches: a test removes a user's entry when the lookup must read the database, and seeded entries
 * are removed in finally. Several tests add rows (new users, dynamic passwords, history rows) and
 * check them through TestContext.jdbc().
 */
package com.lanrolin.baf.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;
import java.util.List;

import org.junit.Test;

import com.lanrolin.baf.bureau.common.valueobj.BureauVO;
import com.lanrolin.baf.external.org.organization.bi.IOrganizationBI;
import com.lanrolin.baf.external.org.user.bi.IUserBI;
import com.lanrolin.baf.external.org.user.bi.IUserDpwBI;
import com.lanrolin.baf.external.org.user.bi.IUserExtBI;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.organization.common.valueobj.OrganizationVO;
import com.lanrolin.baf.org.user.common.valueobj.UserDynPwVO;
import com.lanrolin.baf.org.user.common.valueobj.UserExtVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.org.user.stub.SmsGatewayStub;
import com.lanrolin.common.util.Constant;
import com.lanrolin.common.vo.PageVO;

/**
 * org/user (User, UserDpw, UserExt), called as the host calls them, over testdata/orguser.sql:
 * OU_1 zhangsan in OU Sales (primary), the OU Clerk post and OU Office; OU_2 wangwu (leader,
 * auditor) in Sales; OU_3 zhangsan3 (administrator) on the post; OU_4 invalid; OU_5 unassigned.
 */
public class OrgUserTest {

	/**
	 * This is the value that getDesPassword returns for the password "888888" at login, and the
	 * value that selectUserByPrimaryKey_noDesPassword returns as the stored password.
	 */
	private static final String PW_888888 = "B786BE683D906046";

	/**
	 * Looks up the bean on each call instead of keeping it in a static field.
	 */
	private static IUserBI bi() {
		return TestContext.bean("ext_baf_userBI");
	}

	/**
	 * Reads the arguments as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
	 * and a null key or value makes Hashtable throw NullPointerException.
	 */
	private static Hashtable<String, Object> params(Object... pairs) {
		Hashtable<String, Object> h = new Hashtable<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			h.put((String) pairs[i], pairs[i + 1]);
		}
		return h;
	}

	/**
	 * Joins user ids with commas in list order: [OU_1, OU_3] gives "OU_1,OU_3". An empty list
	 * gives "", which the tests use to assert that nothing matched.
	 */
	private static String ids(List<UserVO> users) {
		StringBuilder sb = new StringBuilder();
		for (UserVO u : users) {
			sb.append(sb.length() == 0 ? "" : ",").append(u.getUserId());
		}
		return sb.toString();
	}

	/**
	 * Unwraps the result stored under "isValidUser"; it holds "status" and, on success, "user".
	 */
	private static Hashtable<String, Object> login(String loginName, String password) throws BIException {
		return bi().isValidUser(params("loginName", loginName, "password", password)).get("isValidUser");
	}

	@Test
	public void loginCheckGivesStatusAndRights() throws Exception {
		Hashtable<String, Object> ok = login("zhangsan", "888888");
		// Status "1" means success; "-2" (wrong password) and "-1" (unknown or invalid login)
		// follow below.
		assertEquals("1", ok.get("status"));
		UserVO user = (UserVO) ok.get("user");
		assertEquals("OU_1", user.getUserId());
		// The returned user carries both the plain password and the other form checked in the next
		// assertion.
		assertEquals("888888", user.getPassword());
		assertEquals(PW_888888, user.getDesPassword());
		assertNotNull(user.getOperateCache());
		assertEquals("N", user.getIsAdmin());
		assertEquals("-2", login("zhangsan", "wrong").get("status"));
		// A wrong password returns no user object.
		assertNull(login("zhangsan", "wrong").get("user"));
		assertEquals("-1", login("nobody", "888888").get("status"));
		// olduser is the invalid OU_4, which gets the same "-1" status as an unknown login.
		assertEquals("-1", login("olduser", "888888").get("status"));
		assertEquals("1", bi().isValidUser(params("loginName", "zhangsan")).get("isValidUser").get("status"));
		assertEquals("Y", ((UserVO) bi().isValidUser("zhangsan3", "888888").get("isValidUser").get("user")).getIsAdmin());
	}

	@Test
	public void userRowsAreMergedIntoOneUser() throws Exception {
		// Removing the cached entry makes the lookup build the user from the database rows.
		Constant.userMap.remove("OU_1");
		UserVO u = bi().selectUserByPrimaryKey("OU_1");
		// rows in tree-code order: Sales (primary unit), Clerk (post), Office
		assertEquals("OU_O2#OU_O1", u.getUnitIds());
		assertEquals("OU Sales#OU Office", u.getUnitNames());
		assertEquals("OU_P1", u.getPostIds());
		assertEquals("OU Clerk", u.getPostNames());
		assertEquals("OU_O2", u.getUnitId());
		assertEquals("OU Sales", u.getUnitName());
		// The primary assignment is a unit, not a post, so postid stays empty.
		assertEquals("", u.getPostid());
		assertEquals("888888", u.getPassword());
		// a primary post gives its unit as the user's unit
		Constant.userMap.remove("OU_3");
		UserVO onPost = bi().selectUserByPrimaryKey("OU_3");
		assertEquals("OU_P1", onPost.getPostid());
		assertEquals("OU_O1", onPost.getUnitId());
		assertEquals("OU Office", onPost.getUnitName());
		// an unassigned user still comes back
		assertEquals("Free User", bi().selectUserByPrimaryKey("OU_5").getUserName());
	}

	@Test
	public void userByIdIsServedFromTheCacheOnceFilled() throws Exception {
		Constant.userMap.remove("OU_2");
		Hashtable<String, UserVO> found = bi().selectByPrimaryKey(params("userid", "OU_2"));
		UserVO filled = found.get("selectByPrimaryKey");
		// The VO put into the cache is the very instance that was returned, and a second lookup
		// returns it again.
		assertSame(filled, Constant.userMap.get("OU_2"));
		assertSame(filled, bi().selectByPrimaryKey("OU_2").get("selectByPrimaryKey"));
		// This user exists only in the cache. Getting its name and login name back shows that the
		// lookups consult userMap before the database.
		UserVO cachedOnly = new UserVO();
		cachedOnly.setUserId("OU_CACHED");
		cachedOnly.setUserName("Cached Only");
		cachedOnly.setLoginName("cached");
		Constant.userMap.put("OU_CACHED", cachedOnly);
		try {
			assertEquals("Cached Only", bi().selectUserNameById("OU_CACHED"));
			assertEquals("Cached Only", bi().selectUserNameById(params("userid", "OU_CACHED")).get("selectUserNameById"));
			// The map variant returns field values keyed by lowercase column-style names such as
			// "loginname".
			assertEquals("cached", bi().selectUserByPrimaryKey(params("userid", "OU_CACHED")).get("loginname"));
		} finally {
			Constant.userMap.remove("OU_CACHED");
		}
		assertEquals("Wang Wu", bi().selectUserNameById("OU_2"));
		// The map overload gives an empty map for an unknown id; the single-argument overloads
		// give null.
		assertTrue(bi().selectByPrimaryKey(params("userid", "OU_NONE")).isEmpty());
		assertNull(bi().selectByPrimaryKey("OU_NONE"));
		assertNull(bi().selectUserNameById("OU_NONE"));
		// an invalid user is found only by the history lookup
		assertNull(bi().selectUserByPrimaryKey("OU_4"));
		assertEquals("olduser", bi().selectByPrimaryKey_his("OU_4").getLoginName());
		assertEquals("olduser", bi().selectAllUserById("OU_4").getLoginName());
		// _all returns the plain password, while _noDesPassword returns the stored form.
		assertEquals("888888", bi().selectUserByPrimaryKey_all("OU_2").getPassword());
		assertEquals(PW_888888, bi().selectUserByPrimaryKey_noDesPassword("OU_2").getPassword());
	}

	@Test
	public void userWithOrgHierarchy() throws Exception {
		// The province is the top org, OU_O1, with its bureau code; the native net is Sales.
		UserVO u = bi().selectUserNativeNetByUserId("OU_1");
		assertEquals("OU_O1", u.getProvinceId());
		assertEquals("OUBC01", u.getProvinceCode());
		assertEquals("OU_O2", u.getNativeNetId());
		assertEquals("OU Sales", u.getNativeNetName());
		assertEquals("OU_2", bi().getUserByBureauCode("OUBC02", "13800000002").getUserId());
		// OU_1 is found under bureau OUBC01 by a fixed-line number, not a mobile number.
		assertEquals("OU_1", bi().getUserByBureauCode("OUBC01", "075512345678").getUserId());
		// A bureau code and phone pair that matches no user gives null.
		assertNull(bi().getUserByBureauCode("OUBC02", "13800000003"));
		UserVO byPhone = bi().getUserByMobilePhone("13800000002");
		assertEquals("OU_2", byPhone.getUserId());
		assertEquals("OUBC02", byPhone.getNativeNetCode());
		assertEquals("OU_1", bi().getUserByMobilePhoneAndPassword("13800000001", "888888").getUserId());
		assertNull(bi().getUserByMobilePhoneAndPassword("13800000001", "wrong"));
		assertEquals("OU_2", bi().getUserByMp("13800000002").getUserId());
		assertEquals("OU_1", bi().selectUserNativeNetByUserId_all("OU_1").getUserId());
		// The user's org path has two entries, top first: Office with bureau type "01", then Sales
		// with bureau code OUBC02.
		List<OrganizationVO> orgs = bi().selectOrgTreeInfo("OU_1");
		assertEquals(2, orgs.size());
		assertEquals("OU_O1", orgs.get(0).getOrgid());
		assertEquals("01", orgs.get(0).getBureauType());
		assertEquals("OUBC02", orgs.get(1).getBureauCode());
	}

	@Test
	public void orgHierarchyFromTheCaches() throws Exception {
		OrganizationVO office = new OrganizationVO();
		office.setOrgid("OU_O1");
		office.setOrgname("OU Office");
		office.setTreecode("7301");
		// The seeded tree codes nest: Sales' 73010001 begins with Office's 7301.
		office.setObjecttypeid("2");
		OrganizationVO sales = new OrganizationVO();
		sales.setOrgid("OU_O2");
		sales.setOrgname("OU Sales");
		sales.setTreecode("73010001");
		sales.setObjecttypeid("3");
		OrganizationVO annex = new OrganizationVO();
		annex.setOrgid("OU_O9");
		BureauVO bureau = new BureauVO();
		bureau.setBureaucode("OUBC01");
		Constant.orgMap.put("OU_O1", office);
		Constant.orgMap.put("OU_O2", sales);
		// a cached org without a tree code is passed over
		Constant.orgMap.put("OU_O9", annex);
		// Only Office has a bureau entry, which is why the native net code below is null.
		Constant.bureauMap.put("OU_O1", bureau);
		try {
			// OU_2 sits in Sales, so the province resolves to Office (code OUBC01 from bureauMap)
			// and the native net resolves to Sales.
			UserVO u = bi().selectUserNativeNetByUserId_cache("OU_2");
			assertEquals("OU_O1", u.getProvinceId());
			assertEquals("OUBC01", u.getProvinceCode());
			assertEquals("OU_O2", u.getNativeNetId());
			assertNull(u.getNativeNetCode());
			assertEquals("OU_O2", bi().selectUserNativeNetByLoginName_cache("wangwu").getNativeNetId());
			IOrganizationBI orgBI = TestContext.bean("ext_baf_organizationBI");
			// The full path is built from the seeded cache entries.
			assertEquals("OU Office→OU Sales", orgBI.getOrgFullPath("OU_O2", true));
		} finally {
			Constant.orgMap.remove("OU_O1");
			Constant.orgMap.remove("OU_O2");
			Constant.orgMap.remove("OU_O9");
			Constant.bureauMap.remove("OU_O1");
		}
	}

	@Test
	public void userWithExtension() throws Exception {
		UserVO u = bi().selectUserAndExtUserById("OU_1");
		assertEquals("Engineer", u.getUserExtVO().getExt1());
		// ext1 is also exposed in extMap under the alias "ouTitle".
		assertEquals("Engineer", u.getExtMap().get("ouTitle"));
		IUserExtBI ext = TestContext.bean("ext_baf_userExtBI");
		assertEquals("Engineer", ext.selectExtByUserId("OU_1").getExt1());
		// A user with no extension row gets a non-null VO with a null user id; an empty id gives
		// null.
		UserExtVO none = ext.selectExtByUserId("OU_2");
		assertNull(none.getUserId());
		assertNull(ext.selectExtByUserId(""));
	}

	@Test
	public void lookupsByLoginImsiMailAndPhone() throws Exception {
		assertEquals("OU_1", bi().selectByLoginName("zhangsan").getUserId());
		// The _nocase lookup matches "ZhangSan" to zhangsan and returns the merged unit ids.
		assertEquals("OU_O2#OU_O1", bi().selectByLoginName_nocase("ZhangSan").getUnitIds());
		assertEquals("OU_1", bi().getUserByLoginName("zhangsan").getUserId());
		// An invalid user is not found by login name, yet isExistLoginName below still reports
		// olduser's name as taken.
		assertNull(bi().selectByLoginName("olduser"));
		assertEquals("OU_1", bi().getUserInfoByImsi("460001234567890").getUserId());
		assertEquals("OU_1", bi().selectUserByEmail("zs@example.com").getUserId());
		assertNull(bi().selectUserByEmail("none@example.com"));
		// true means the phone number is already used by some user.
		assertTrue(bi().mobilePhoneRepeatCheck("13800000001"));
		assertFalse(bi().mobilePhoneRepeatCheck("13800000004"));
		assertEquals("Y", bi().isExistLoginName(params("loginName", "zhangsan")).get("isExistLoginName"));
		assertEquals("N", bi().isExistLoginName(params("loginName", "nobody")).get("isExistLoginName"));
		assertTrue(bi().isExistLoginName("olduser"));
		// Returns 1 when the login name and the phone belong to the same user, and 0 otherwise.
		assertEquals(1, bi().validateUser("zhangsan", "13800000001"));
		assertEquals(0, bi().validateUser("zhangsan", "13800000002"));
	}

	@Test
	public void appLoginByLoginNameOrImsi() throws Exception {
		UserVO u = bi().checkUserInfo("zhangsan", "", "888888");
		assertEquals("OU_1", u.getUserId());
		assertEquals("OU_O2", u.getNativeNetId());
		assertNull(bi().checkUserInfo("zhangsan", "", "wrong"));
		// Giving neither a login name nor an IMSI yields null.
		assertNull(bi().checkUserInfo("", "", "888888"));
		// by IMSI the first row's user collects all its units
		UserVO byImsi = bi().checkUserInfo("", "460001234567890", "888888");
		assertNull(bi().checkUserInfo("", "460001234567890", "wrong"));
		assertEquals("OU_O2#OU_O1", byImsi.getUnitIds());
		assertEquals("OU_P1", byImsi.getPostIds());
		assertEquals("OU_O2", byImsi.getUnitId());
	}

	@Test
	public void usersOfAUnitArePagedWithOrWithoutSubUnits() throws Exception {
		UserVO probe = new UserVO();
		probe.setUnitId("OU_O1");
		// With isChild "Y", sub-units are included. The five rows give 3 pages at page size 2 (2 +
		// 2 + 1).
		PageVO page = bi().selectForPage(params("UserVO", probe, "pageNum", 1, "pageSize", 2, "isChild", "Y"))
				.get("selectForPage");
		// OU_1 three times, OU_2, OU_3; OU_4 is invalid
		assertEquals(5, page.getTotalRecord());
		assertEquals(3, page.getPageCount());
		assertEquals(2, page.getList().size());
		// Page 9 is brought down to the last page, 3, which holds the fifth row.
		PageVO last = bi().selectForPage(probe, "Y", 9, 2, 0).get("selectForPage");
		assertEquals(3, last.getPageNum());
		assertEquals(1, last.getList().size());
		// With "N", only users placed directly under OU_O1 count.
		PageVO own = bi().selectForPage(probe, "N", 1, 10, 0).get("selectForPage");
		assertEquals(1, own.getTotalRecord());
		assertEquals("OU_1", ids(own.getList()));
		UserVO byName = new UserVO();
		byName.setUnitId("OU_O1");
		byName.setUserName("Wang");
		// The name filter "Wang" leaves only OU_2.
		assertEquals("OU_2", ids(bi().selectForPage(byName, "Y", 1, 10, 0).get("selectForPage").getList()));
		assertEquals(5, bi().selectAllUserByUnitId("OU_O1", "Y").size());
		assertEquals("OU_1", ids(bi().selectAllUserByUnitId(params("unitId", "OU_O1", "isChild", "N")).get("selectAllUserByUnitId")));
		UserVO sales = new UserVO();
		sales.setUnitId("OU_O2");
		assertEquals("OU_1,OU_2", ids(bi().selectForOrg(params("UserVO", sales)).get("selectForOrg")));
	}

	@Test
	public void usersByUnitPostAndName() throws Exception {
		// With page size 1, page 1 holds the first of Sales' two users.
		PageVO byUnit = bi().selectUTotalUserById(params("unitid", "OU_O2", "pageNum", 1, "pageSize", 1)).get("selectUTotalUserById");
		assertEquals(2, byUnit.getTotalRecord());
		assertEquals("OU_1", ids(byUnit.getList()));
		assertEquals("OU_2", ids(bi().selectUTotalUserById("OU_O2", 2, 1, 0).getList()));
		PageVO byPost = bi().selectUTotalUserByPostId("OU_P1", 1, 10, 0).get("selectUTotalUserByPostId");
		List<UserVO> holders = byPost.getList();
		assertEquals("OU_1,OU_3", ids(holders));
		assertEquals(2, byPost.getTotalRecord());
		// OU_3 holds the post as its primary assignment; OU_1 does not.
		assertEquals("N", holders.get(0).getIsPrimary());
		assertEquals("Y", holders.get(1).getIsPrimary());
		assertEquals("OU Clerk", holders.get(0).getPostName());
		PageVO byName = bi().selectUTotalUserByName(params("unitname", "Zhang San", "pageNum", 1, "pageSize", 10)).get("selectUTotalUserByName");
		// Four rows match "Zhang San" under the "unitname" key.
		assertEquals(4, byName.getTotalRecord());
	}

	@Test
	public void leadersAuditorsAndNamesakes() throws Exception {
		assertEquals("OU_2", ids(bi().getUserByOrgIdAndLeaderType("OU_O2", "1")));
		// No leader of type "2" gives an empty list, so ids() returns "".
		assertEquals("", ids(bi().getUserByOrgIdAndLeaderType("OU_O2", "2")));
		// An empty leader type still finds the leader of the user's unit.
		assertEquals("OU_2", ids(bi().getUserByUserIdAndLeaderType("OU_1", "")));
		assertEquals("OU_2", ids(bi().getUserByAuditorType("OU_O2", "OU_AUDIT")));
		// Clearing both entries makes the namesake lookup build each user from the database rows.
		Constant.userMap.remove("OU_1");
		Constant.userMap.remove("OU_3");
		List<UserVO> namesakes = bi().getUserByNameAndOrgId("Zhang San", "OU_P1");
		assertEquals("OU_1,OU_3", ids(namesakes));
		// each user's own rows are merged, not the first row repeated
		assertEquals("OU_O2#OU_O1", namesakes.get(0).getUnitIds());
		assertEquals("OU_P1", namesakes.get(0).getPostIds());
		assertEquals("OU_1", ids(bi().getUserByNameAndOrgId("Zhang San", "OU_O1")));
		// a cached user's unit ids are matched whole, not as a part of another unit's id
		bi().selectUserByPrimaryKey("OU_1");
		assertEquals("", ids(bi().getUserByNameAndOrgId("Zhang San", "OU_O")));
		// Leaves the cache without OU_1 for the tests that follow.
		Constant.userMap.remove("OU_1");
	}

	@Test
	public void treeObjectsUnderAUnit() throws Exception {
		List<OrgTreeVO> direct = bi().selectAllUserByUnitId_move("OU_O1", "Y");
		// The direct children of OU_O1 are three nodes, with the Sales unit first.
		assertEquals(3, direct.size());
		assertEquals("OU_O2", direct.get(0).getObjectid());
		// the whole subtree, without the invalid OU_4 node
		assertEquals(7, bi().selectAllUserByUnitId_move("OU_O1", "N").size());
	}

	@Test
	public void addUpdateAttachAndInvalidateAUser() throws Exception {
		// The new user's id is taken from the bean before the row is built.
		String id = bi().getUserId();
		assertNotNull(id);
		UserVO vo = new UserVO();
		vo.setUserId(id);
		vo.setLoginName("ou_lisi");
		vo.setUserName("Li Si");
		vo.setUserType("01");
		// The call returns 1 for the one row added.
		assertEquals(Integer.valueOf(1), bi().trans_addUser(vo));
		// the default password opens the new account
		assertEquals("1", login("ou_lisi", "888888").get("status"));
		// The stored user type for "01" reads "STAFF".
		assertEquals("STAFF", TestContext.jdbc().queryForObject("SELECT USERTYPE FROM BAF_ORG_USER WHERE USERID = ?", String.class, id));
		UserVO change = new UserVO();
		change.setUserId(id);
		change.setUserName("Li Si Jr");
		// Only the name is set, and the update changes one row.
		assertEquals(Integer.valueOf(1), bi().trans_updateUser(change));
		assertEquals("Li Si Jr", bi().selectByLoginName("ou_lisi").getUserName());
		assertEquals(Integer.valueOf(1), bi().addOrgTree(id, "OU_O9"));
		// Adding the same link a second time also returns 1, but only one tree node results
		// (checked below).
		assertEquals(Integer.valueOf(1), bi().addOrgTree(id, "OU_O9"));
		List<OrgTreeVO> annex = bi().selectAllUserByUnitId_move("OU_O9", "Y");
		assertEquals(1, annex.size());
		assertEquals("73020001", annex.get(0).getTreecode());
		// The new node gets the tree code 73020001 under OU_O9 and the user category "E".
		assertEquals("E", annex.get(0).getObjectcategory());
		assertEquals("OU_O9", bi().selectByLoginName("ou_lisi").getUnitIds());
		assertEquals("OU_O9", bi().selectUserNativeNetByUserId(id).getProvinceId());
		// Invalidation returns 1; after it the login gives "-1" and the node no longer appears
		// under OU_O9.
		assertEquals(1, bi().invilidUser(id));
		assertEquals("-1", login("ou_lisi", "888888").get("status"));
		assertEquals(0, bi().selectAllUserByUnitId_move("OU_O9", "Y").size());
	}

	@Test
	public void passwordResetFallsBackToTheDefault() throws Exception {
		UserVO vo = new UserVO();
		vo.setUserId(bi().getUserId());
		vo.setLoginName("ou_reset");
		vo.setUserName("Reset Me");
		bi().trans_addUser(vo);
		assertEquals(Integer.valueOf(1), bi().updatePasswordByLoginName("ou_reset", "newpw1"));
		assertEquals("1", login("ou_reset", "newpw1").get("status"));
		assertEquals("-2", login("ou_reset", "888888").get("status"));
		// An empty new password restores the default "888888".
		assertEquals(Integer.valueOf(1), bi().updatePasswordByLoginName("ou_reset", ""));
		assertEquals("1", login("ou_reset", "888888").get("status"));
		// An empty login name updates no row.
		assertEquals(Integer.valueOf(0), bi().updatePasswordByLoginName("", "x"));
	}

	@Test
	public void dynamicPasswordsAreSentStoredAndArchived() throws Exception {
		IUserDpwBI dpw = TestContext.bean("ext_baf_userDpwBI");
		UserDynPwVO vo = new UserDynPwVO();
		vo.setLoginName("zhangsan");
		vo.setOperateType("OU_LOGIN");
		vo.setOperateDesc("Login");
		// no phone: nothing sent, nothing stored
		int sent = SmsGatewayStub.getSent().size();
		dpw.trans_InsertDpw(vo);
		assertEquals(sent, SmsGatewayStub.getSent().size());
		assertTrue(dpw.selectDpwByCondition(vo).isEmpty());
		vo.setMobilePhone("13800000001");
		dpw.trans_InsertDpw(vo);
		// The stub keeps each message as a Hashtable with the phone under "i_Telephone" and the
		// text under "i_Content".
		Hashtable<String, Object> sms = SmsGatewayStub.getSent().get(sent);
		assertEquals("13800000001", sms.get("i_Telephone"));
		List<UserDynPwVO> stored = dpw.selectDpwByCondition(vo);
		assertEquals(1, stored.size());
		String code = stored.get(0).getdPassword();
		// With no length set, the code is six digits.
		assertTrue(code.matches("[0-9]{6}"));
		assertEquals("Login验证码：" + code, sms.get("i_Content"));
		UserDynPwVO four = new UserDynPwVO();
		four.setLoginName("zhangsan");
		four.setOperateType("OU_LOGIN");
		four.setMobilePhone("13800000001");
		four.setPswLength(4);
		dpw.trans_InsertDpw(four);
		List<UserDynPwVO> both = dpw.selectDpwByCondition(vo);
		assertEquals(2, both.size());
		// pswLength 4 gives a four-digit code; the sum 6 + 4 = 10 checks both codes without
		// relying on the order they are listed in.
		assertEquals(10, both.get(0).getdPassword().length() + both.get(1).getdPassword().length());
		// Archiving clears the current codes and moves both into the history table.
		dpw.trans_AchiveDpw(vo);
		assertTrue(dpw.selectDpwByCondition(vo).isEmpty());
		assertEquals(Integer.valueOf(2), TestContext.jdbc().queryForObject(
				"SELECT COUNT(*) FROM BAF_ORG_USER_DYNPW_HIS WHERE OPERATETYPE = 'OU_LOGIN'", Integer.class));
		dpw.trans_InsertDpw(vo);
		// Delete also clears the current code, tested on a freshly inserted one.
		dpw.trans_DeleteDpw(vo);
		assertTrue(dpw.selectDpwByCondition(vo).isEmpty());
	}

	@Test
	public void userUnitsNarrowedToABusiness() throws Exception {
		Constant.userMap.remove("OU_1");
		try {
			// The business OU_B1 narrows the user's units to Office alone.
			UserVO u = bi().selectUserByPrimaryKey("OU_1", "OU_B1");
			assertEquals("OU_O1", u.getUnitIds());
			assertEquals("OU Office", u.getUnitNames());
			// Without a business, both units are merged again.
			assertEquals("OU_O2#OU_O1", bi().selectUserByPrimaryKey("OU_1").getUnitIds());
		} finally {
			Constant.userMap.remove("OU_1");
		}
		// An unknown user gives null even when a business is given.
		assertNull(bi().selectUserByPrimaryKey("OU_NONE", "OU_B1"));
	}
}
