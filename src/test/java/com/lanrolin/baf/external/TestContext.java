package com.lanrolin.baf.external;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

import javax.sql.DataSource;

/**
 * The one context that every test class shares, loaded from the real applicationContext.xml,
 * with the sample rows of src/test/resources/testdata/*.sql put in once.
 */
public class TestContext {

	/**
	 * Kept for the whole run; the synchronized get guards the first load.
	 */
	private static ClassPathXmlApplicationContext context;

	public static synchronized ClassPathXmlApplicationContext get() {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
			try {
				ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
				// The classpath* prefix picks up matching scripts from every classpath root.
				populator.setScripts(new PathMatchingResourcePatternResolver().getResources("classpath*:testdata/*.sql"));
				populator.populate(context.getBean(DataSource.class).getConnection());
			} catch (Exception e) {
				// Any load or script failure is rethrown unchecked, so the calling test fails at
				// its first bean lookup.
				throw new IllegalStateException(e);
			}
		}
		return context;
	}

	@SuppressWarnings("unchecked")
	public static <T> T bean(String id) {
		// The cast is unchecked; a wrong target type fails only at the caller's assignment.
		return (T) get().getBean(id);
	}

	public static JdbcTemplate jdbc() {
		// A new JdbcTemplate is made on each call, but all of them share the one DataSource of the
		// shared context.
		return new JdbcTemplate(get().getBean(DataSource.class));
	}
}
