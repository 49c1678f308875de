package com.syvodex.ejb.jdbc;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

/* ***********************************************
 *  'JDBCBridgeBean.java'
 *
 *   The shared body of every component's *JDBCBean: a stateful session bean that runs the
 *   business methods of one component on data read from a database and hands the results back
 *   or writes them to a database.
 *
 *   Creation: create() takes its connection from the container's default DataSource
 *   (resource-ref 'jdbc/DataSource'); the five-argument create opens the main connection
 *   (driver class, URL, user, password, properties); the ten-argument create adds the second
 *   ("aux") connection that results are written to (aux is main when its URL is null). The
 *   component itself is created through its home 'java:comp/env/ejb/reference/<Name>', with
 *   the create's component arguments where the home has them.
 *
 *   Operations (m is the name of a business method of the component):
 *   oneSelect(m, sql)          runs the query on main; the first row's columns are the
 *                              arguments of m; returns the result.
 *   oneSelect(m, sql, sql2)    the same, and writes the result with the prepared statement
 *                              sql2 on aux: the first '?' is bound to the result, the others
 *                              to the row's values in order.
 *   call(m, sql, sql2)         each row of sql -> invoke m -> write with sql2.
 *   call(m, sql, sql2, map)    as above, argument i built from the 1-based columns map[i]
 *                              (one column a scalar, several an array).
 *   call(m, args, sql2)        one invocation with args, written with sql2 (then the args).
 *   call(m, sql)               one result per row, returned.
 *   Columns convert to the method's parameter types; an array parameter fed from a scalar
 *   column takes that whole column, so the method is invoked once for the whole query.
 *   An unknown method, a wrong argument count or a checked exception of the component becomes
 *   the family's XJDBCException; SQL errors pass as SQLException.
 *
 ***************************************************** */

public abstract class JDBCBridgeBean<E extends Exception> implements SessionBean
{
	private static final Object[] NO_ARGUMENTS = new Object[0];

	private SessionContext	ctx;
	private EJBObject	component;
	private Object[]	settings;
	private transient Connection	main;
	private transient Connection	aux;

	/** The family's exception (XJDBCException) carrying the message. **/
	protected abstract E failure(String message);

	/** The 'ejbCreate' methods: connections as described above, component without arguments. **/

	public void ejbCreate() throws Exception
	{
		open(NO_ARGUMENTS);
	}

	public void ejbCreate(String driver, String url, String user, String password, Properties properties)
		throws Exception
	{
		open(NO_ARGUMENTS, driver, url, user, password, properties);
	}

	public void ejbCreate(String driver, String url, String user, String password, Properties properties,
		String auxDriver, String auxUrl, String auxUser, String auxPassword, Properties auxProperties)
		throws Exception
	{
		open(NO_ARGUMENTS, driver, url, user, password, properties, auxDriver, auxUrl, auxUser, auxPassword, auxProperties);
	}

	/**
	 * Creates the component with its create arguments and opens the connections: no settings
	 * for the default DataSource, five for main, ten for main and aux (driver, URL, user,
	 * password, properties each).
	 */
	protected final void open(Object[] componentArguments, Object... settings) throws Exception
	{
		InitialContext context = new InitialContext();
		String name = getClass().getSimpleName().replace("JDBCBean", "");
		EJBHome home = (EJBHome) PortableRemoteObject.narrow(context.lookup("java:comp/env/ejb/reference/" + name), EJBHome.class);
		try
		{
			component = (EJBObject) find(home.getEJBMetaData().getHomeInterfaceClass(), componentArguments).invoke(home, componentArguments);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
		this.settings = settings;
		connect();
	}

	/** Opens the connections that the create's settings give. **/
	private void connect() throws Exception
	{
		if (settings.length == 0)
		{
			main = ((DataSource) new InitialContext().lookup("java:comp/env/jdbc/DataSource")).getConnection();
		}
		else
		{
			main = connect(settings, 0);
		}
		aux = settings.length > 5 && settings[6] != null ? connect(settings, 5) : main;
	}

	private static Connection connect(Object[] settings, int from) throws SQLException, ClassNotFoundException
	{
		if (settings[from] != null)
		{
			Class.forName((String) settings[from]);
		}
		Properties properties = new Properties();
		if (settings[from + 4] != null)
		{
			properties.putAll((Properties) settings[from + 4]);
		}
		if (settings[from + 2] != null)
		{
			properties.setProperty("user", (String) settings[from + 2]);
		}
		if (settings[from + 3] != null)
		{
			properties.setProperty("password", (String) settings[from + 3]);
		}
		return DriverManager.getConnection((String) settings[from + 1], properties);
	}

	public void ejbActivate()
	{
		try
		{
			connect();
		}
		catch (Exception e)
		{
			throw new EJBException(e);
		}
	}

	public void ejbPassivate()
	{
		close();
	}

	public void ejbRemove()
	{
		close();
	}

	public void setSessionContext(SessionContext ctx)
	{
		this.ctx = ctx;
	}

	// interface methods

	/** The component reference. **/
	public EJBObject instance()
	{
		return component;
	}

	/** Closes the connections before the application server does so. **/
	public void close()
	{
		try
		{
			if (aux != null && aux != main)
			{
				aux.close();
			}
			if (main != null)
			{
				main.close();
			}
		}
		catch (SQLException e)
		{
			throw new EJBException(e);
		}
		finally
		{
			main = aux = null;
		}
	}

	public Serializable oneSelect(String method, String sql) throws SQLException, E
	{
		return select(method, sql, null, true).get(0);
	}

	public void oneSelect(String method, String sql, String sql2) throws SQLException, E
	{
		select(method, sql, sql2, true);
	}

	public void call(String method, String sql, String sql2) throws SQLException, E
	{
		select(method, sql, sql2, false);
	}

	public void call(String method, String sql, String sql2, int[][] map) throws SQLException, E
	{
		Object[] shape = new Object[map.length];
		for (int i = 0; i < map.length; i++)
		{
			shape[i] = map[i].length > 1 ? map[i] : null;
		}
		Method m = find(method, shape);
		try (Statement statement = main.createStatement(); ResultSet rows = statement.executeQuery(sql))
		{
			while (rows.next())
			{
				Object[] arguments = new Object[map.length];
				for (int i = 0; i < map.length; i++)
				{
					Class<?> type = m.getParameterTypes()[i];
					if (!type.isArray() && map[i].length != 1)
					{
						throw failure(method + " takes one column as argument " + (i + 1));
					}
					if (!type.isArray())
					{
						arguments[i] = convert(rows.getObject(map[i][0]), type);
					}
					else
					{
						arguments[i] = Array.newInstance(type.getComponentType(), map[i].length);
						for (int j = 0; j < map[i].length; j++)
						{
							Array.set(arguments[i], j, convert(rows.getObject(map[i][j]), type.getComponentType()));
						}
					}
				}
				write(sql2, invoke(m, arguments), arguments);
			}
		}
	}

	public void call(String method, Serializable[] arguments, String sql2) throws SQLException, E
	{
		Method m = find(method, arguments);
		Object[] converted = new Object[arguments.length];
		for (int i = 0; i < arguments.length; i++)
		{
			converted[i] = convert(arguments[i], m.getParameterTypes()[i]);
		}
		write(sql2, invoke(m, converted), arguments);
	}

	public Serializable[] call(String method, String sql) throws SQLException, E
	{
		return select(method, sql, null, false).toArray(new Serializable[0]);
	}

	/**
	 * Runs sql on main and invokes the method on its rows (the first only when first is set), or
	 * once where the method takes an array from a scalar column, on the whole columns. Each result
	 * is written with sql2 when that is given, and returned.
	 */
	private List<Serializable> select(String method, String sql, String sql2, boolean first) throws SQLException, E
	{
		List<Serializable> results = new ArrayList<Serializable>();
		try (Statement statement = main.createStatement(); ResultSet rows = statement.executeQuery(sql))
		{
			int columns = rows.getMetaData().getColumnCount();
			Method m = null;
			boolean wholeColumns = false;
			List<Object[]> values = new ArrayList<Object[]>();
			while ((m == null || wholeColumns || !first) && rows.next())
			{
				Object[] row = new Object[columns];
				for (int i = 0; i < columns; i++)
				{
					row[i] = rows.getObject(i + 1);
				}
				values.add(row);
				if (m == null)
				{
					m = find(method, row);
					for (int i = 0; i < columns; i++)
					{
						wholeColumns |= m.getParameterTypes()[i].isArray() && !isArray(row[i]);
					}
				}
			}
			if (m == null)
			{
				find(method, new Object[columns]);
				if (first)
				{
					throw failure("No row for " + method + ": " + sql);
				}
			}
			for (Object[] row : wholeColumns ? values.subList(0, 1) : values)
			{
				Class<?>[] types = m.getParameterTypes();
				Object[] arguments = new Object[columns];
				for (int i = 0; i < columns; i++)
				{
					if (types[i].isArray() && !isArray(row[i]))
					{
						arguments[i] = Array.newInstance(types[i].getComponentType(), values.size());
						for (int j = 0; j < values.size(); j++)
						{
							Array.set(arguments[i], j, convert(values.get(j)[i], types[i].getComponentType()));
						}
					}
					else
					{
						arguments[i] = convert(row[i], types[i]);
					}
				}
				Serializable result = invoke(m, arguments);
				if (sql2 != null)
				{
					write(sql2, result, row);
				}
				results.add(result);
			}
		}
		return results;
	}

	private static boolean isArray(Object value)
	{
		return value instanceof java.sql.Array || value != null && value.getClass().isArray();
	}

	/** Binds the first '?' of sql on aux to the result, the others to the values, and runs it. **/
	private void write(String sql, Serializable result, Object[] values) throws SQLException
	{
		try (PreparedStatement statement = aux.prepareStatement(sql))
		{
			int parameters = statement.getParameterMetaData().getParameterCount();
			statement.setObject(1, boxed(result));
			for (int i = 1; i < parameters; i++)
			{
				statement.setObject(i + 1, boxed(values[i - 1]));
			}
			statement.executeUpdate();
		}
	}

	/** Arrays as Object[] (an SQL ARRAY), other values as they are. **/
	private static Object boxed(Object value)
	{
		if (value == null || !value.getClass().isArray())
		{
			return value;
		}
		Object[] elements = new Object[Array.getLength(value)];
		for (int i = 0; i < elements.length; i++)
		{
			elements[i] = boxed(Array.get(value, i));
		}
		return elements;
	}

	/** Converts a column or argument value to a parameter type. **/
	private Object convert(Object value, Class<?> type) throws E
	{
		if (value instanceof java.sql.Array)
		{
			try
			{
				value = ((java.sql.Array) value).getArray();
			}
			catch (SQLException e)
			{
				throw failure(e.getMessage());
			}
		}
		if (value != null && type.isArray() && value.getClass().isArray())
		{
			Object array = Array.newInstance(type.getComponentType(), Array.getLength(value));
			for (int i = 0; i < Array.getLength(value); i++)
			{
				Array.set(array, i, convert(Array.get(value, i), type.getComponentType()));
			}
			return array;
		}
		if (value instanceof Number)
		{
			Number number = (Number) value;
			if (type == double.class || type == Double.class) return number.doubleValue();
			if (type == int.class || type == Integer.class) return number.intValue();
			if (type == long.class || type == Long.class) return number.longValue();
		}
		if (value != null && type == String.class)
		{
			return value.toString();
		}
		if (value == null ? type.isPrimitive() : !box(type).isInstance(value))
		{
			throw failure("Cannot convert " + value + " to " + type.getName());
		}
		return value;
	}

	private static Class<?> box(Class<?> type)
	{
		return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
	}

	/**
	 * The component's business method of that name taking these values as arguments: of several
	 * with as many parameters, the first whose array parameters meet the array values.
	 */
	private Method find(String name, Object[] values) throws E
	{
		Method found = null;
		try
		{
			search:
			for (Method m : component.getEJBHome().getEJBMetaData().getRemoteInterfaceClass().getMethods())
			{
				if (m.getName().equals(name) && m.getParameterTypes().length == values.length)
				{
					found = found == null ? m : found;
					for (int i = 0; i < values.length; i++)
					{
						if (m.getParameterTypes()[i].isArray() != isArray(values[i]))
						{
							continue search;
						}
					}
					return m;
				}
			}
		}
		catch (RemoteException e)
		{
			throw new EJBException(e);
		}
		if (found == null)
		{
			throw failure("No method " + name + " with " + values.length + " arguments");
		}
		return found;
	}

	/** The home's create method that takes these arguments. **/
	private Method find(Class<?> home, Object[] arguments) throws E
	{
		search:
		for (Method m : home.getMethods())
		{
			if (m.getName().equals("create") && m.getParameterTypes().length == arguments.length)
			{
				for (int i = 0; i < arguments.length; i++)
				{
					if (!box(m.getParameterTypes()[i]).isInstance(arguments[i]))
					{
						continue search;
					}
				}
				return m;
			}
		}
		throw failure("No create method for these arguments in " + home.getName());
	}

	/** Invokes the method; a checked exception of the component becomes the family's exception. **/
	private Serializable invoke(Method method, Object[] arguments) throws E
	{
		try
		{
			return (Serializable) method.invoke(component, arguments);
		}
		catch (InvocationTargetException e)
		{
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
			{
				throw (RuntimeException) cause;
			}
			if (cause instanceof RemoteException || cause instanceof Error)
			{
				throw new EJBException(cause.toString());
			}
			throw failure(cause.toString());
		}
		catch (IllegalAccessException | IllegalArgumentException e)
		{
			throw failure(e.toString());
		}
	}
}
