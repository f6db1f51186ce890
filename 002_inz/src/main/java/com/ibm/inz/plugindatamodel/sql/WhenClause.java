package com.ibm.inz.plugindatamodel.sql;

/*[ WHEN 
	{ expressionSQLorderfieldName1 [ != | = | <> ] 
		{ expressionSQLorderfieldName2 | expressionSQLorderfieldName3 | '<LITERAL VALUE>' }
	}
 *]
 *
 *This class models the third paragraph of a WHEN CLAUSE of a CREATE (ORDER...) statement.
 *Where the operator is the one between the 1st and the 2nd part of this paragraph,
 *i.e. : !=, =, <>.
 */
public class WhenClause {
	/**
	 * Predicates and operators are separate arrays kept by reference. Nothing here checks that
	 * their lengths match.
	 */
	private String[] predicates;
	private String[] operators;
	public String getFormated() {
		return null;
	}
	public String[] getOperators() {
		return operators;
	}
	public void setOperators(String[] operators) {
		this.operators = operators;
	}
	public String[] getPredicates() {
		return predicates;
	}
	public void setPredicates(String[] predicates) {
		this.predicates = predicates;
	}
}
