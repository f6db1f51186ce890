/*
 * Builds each option type with sample values and compares getFormated with the exact control-file
 * text it writes. Most types write a leading newline, their keyword, the value and a trailing
 * space. The output and tablespace list types write no leading newline, and an unset value mostly
 * writes nothing.
 */
package com.ibm.inz.plugintypes;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The control-file text that each option type writes. */
public class FormatedTest {

	/**
	 * Builds a list entry: a OneStringType with only its value set, as the file and part lists
	 * below hold.
	 */
	private static OneStringType string(String value) {
		return new OneStringType("", "", "", value, true, false, false, false);
	}

	@Test
	public void oneValueOptionsWriteNothingWhenUnset() {
		OneStringType timestamp = new OneStringType("TIMESTAMP", "", "", "", false, false, false, false);
		// An empty value leaves the option out entirely.
		assertEquals("", timestamp.getFormated());
		timestamp.setValue("YYYYMMDD");
		assertEquals("\nTIMESTAMP YYYYMMDD ", timestamp.getFormated());

		OneIntType skip = new OneIntType("SKIP", "", "", 0, false, false, false, false);
		// SKIP treats 0 as unset, so it writes nothing until a value is set.
		assertEquals("", skip.getFormated());
		skip.setValue(20);
		assertEquals("\nSKIP 20 ", skip.getFormated());

		OneCharType sep = new OneCharType("SEP", "", "", ',', true, false, false, false);
		sep.setValue('|');
		// Character values are written between single quotes.
		assertEquals("\nSEP '|' ", sep.getFormated());

		SizeType size = new SizeType("SIZELIMIT", "", "", false, 0, false, false, false);
		assertEquals("", size.getFormated());
		size.getSizeValue().setValue(10);
		size.getUnityValue().setValue("M");
		// Size and unit are joined with no space: 10 and M give 10M.
		assertEquals("\nSIZELIMIT 10M ", size.getFormated());

		OneStringFromNType db2 = new OneStringFromNType("DB2", "", "", "YES", true, false,
				new ArrayList(Arrays.asList("YES", "NO")), new ArrayList(Arrays.asList("Yes - use", "No - ignore")), true, false);
		db2.setValue("NO");
		// toString gives the label at the value's position in the second list, while getFormated
		// writes the value itself; NO is second, so the label is "No - ignore".
		assertEquals("No - ignore", db2.toString());
		assertEquals("\nDB2 NO ", db2.getFormated());
	}

	@Test
	public void nullPicCcsidAndHeader() {
		NullType nul = new NullType("NULL", "", "", false, false, false, false);
		// An inactive NULL writes OFF; once active, the when-null value is quoted and followed by
		// a quoted blank.
		assertEquals("\nNULL OFF ", nul.getFormated());
		nul.setActif(true);
		nul.getWhenNullValue().setValue("?");
		assertEquals("\nNULL '?' ' ' ", nul.getFormated());

		PicType pic = new PicType("PIC", "", "", false, false, false, false);
		pic.getCurrentSymbol().setValue('P');
		pic.getCurrentPosition().setValue("TRAIL");
		// Only symbol and position are set, so the last two parts come from the type's defaults.
		assertEquals("\nPIC ('P',TRAIL,'*.0',',') ", pic.getFormated());

		CcsidType ccsid = new CcsidType("CCSID", "", "", false, false, false, false);
		assertEquals("", ccsid.getFormated());
		ccsid.getType().setValue("ASCII");
		// A type alone writes just the type, and a first code adds CCSID(first,0). Once the second
		// code is set the type word drops: ASCII, 1208 and 300 give CCSID(1208,300).
		assertEquals("\nASCII ", ccsid.getFormated());
		ccsid.getFirstCode().setValue(1208);
		assertEquals("\nASCII CCSID(1208,0) ", ccsid.getFormated());
		ccsid.getSecondCode().setValue(300);
		assertEquals("\nCCSID(1208,300) ", ccsid.getFormated());

		HeaderType header = new HeaderType("HEADER", "", "", false, false, false, false);
		header.getHeader().setValue("EXTERNAL");
		// EXTERNAL without a file name writes a bare newline; with a name it writes the name
		// quoted, and FIRST writes no name.
		assertEquals("\n", header.getFormated());
		header.getFilename().setValue("/tmp/h.txt");
		assertEquals("\nHEADER EXTERNAL \"/tmp/h.txt\" ", header.getFormated());
		header.getHeader().setValue("FIRST");
		assertEquals("\nHEADER FIRST ", header.getFormated());
	}

	@Test
	public void formatWritesTheFieldsOfItsOwnKind() {
		FormatType format = new FormatType("FORMAT", "", "TABLE", false, true, false, false);
		format.getColumnDelimitor().setValue(";");
		// The format is not DELIMITED yet, so the delimiter is not written and the format word is
		// DEL.
		assertEquals("\nFORMAT DEL ", format.getFormated());
		format.getFormat().setValue("DELIMITED");
		format.getColumnSeparator().setValue("|");
		format.setNullDelim(true);
		// Under DELIMITED the delimiter, the separator and the NULL DELIM flag follow in that
		// order.
		assertEquals("\nFORMAT DELIMITED DELIM ';' SEP '|' NULL DELIM ", format.getFormated());
		format.getFormat().setValue("DSNTIAUL");
		format.getTableName().setValue("T1");
		format.getLoadFile().setValue("/tmp/l.dat");
		// DSNTIAUL writes the LOADFILE line first, then FORMAT with its INTO table; IXF writes
		// none of these fields.
		assertEquals("\nLOADFILE(\"/tmp/l.dat\")\nFORMAT DSNTIAUL INTO T1 ", format.getFormated());
		format.getFormat().setValue("IXF");
		assertEquals("\nFORMAT IXF ", format.getFormated());
		// restoreOptionToDefault drops the earlier delimiter, separator and flag, so DELIMITED is
		// written alone.
		format.restoreOptionToDefault();
		format.getFormat().setValue("DELIMITED");
		assertEquals("\nFORMAT DELIMITED ", format.getFormated());
	}

	@Test
	public void listsPartsAndOutputs() {
		FilesListType files = new FilesListType("LOBFILE", "", "", false, false, false, false);
		assertEquals("", files.getFormated());
		files.setFileList(new ArrayList(Arrays.asList(string("/a"), string("/b"))));
		// Files are quoted and joined by commas with no space.
		assertEquals("\nLOBFILE(\"/a\",\"/b\") ", files.getFormated());

		LobInRecordType first = new LobInRecordType("", "", "", true, false, false, false);
		first.setFilename(string("/l1"));
		first.setPartList(string("0, 1"));
		LobInRecordType all = new LobInRecordType("", "", "", true, false, false, false);
		all.setFilename(string("/l2"));
		LobInType lobIn = new LobInType("LOB IN", "", "", false, false, false, false);
		lobIn.setRecords(new ArrayList(Arrays.asList(first, all)));
		// A record with a part list writes FOR PARTS after its file; a record without one keeps
		// only a trailing space.
		assertEquals("\nLOB IN(\"/l1\" FOR PARTS(0, 1),\"/l2\" ) ", lobIn.getFormated());

		PartitionType part = new PartitionType("PART", "", "", false, false, false, false);
		assertEquals("", part.getFormated());
		part.getPartList().setValue("1");
		assertEquals("\nPART(1) ", part.getFormated());

		OutputType output = new OutputType("Output", "", "OUTPUT", true, true, false);
		output.getFileName().setValue("");
		// An empty file name writes nothing; a name alone is quoted after a space, with no
		// newline.
		assertEquals("", output.getFormated());
		output.getFileName().setValue("/o.del");
		assertEquals(" \"/o.del\"", output.getFormated());
		output.getTarget().setValue("REMOTE");
		output.getPathList().setValue("(\"/p\")");
		output.getFileAccessMode().setValue("APPEND");
		output.getPartList().setValue("0, 1");
		// Full order: target, path list, file, access mode, then parts.
		assertEquals("ON REMOTE HOST (\"/p\") \"/o.del\" APPEND FOR PARTS(0, 1)", output.getFormated());
	}

	@Test
	public void backupOptions() {
		TablespacesListType tablespaces = new TablespacesListType("TABLESPACE", "", "", false, false, false, false);
		assertEquals("", tablespaces.getFormated());
		tablespaces.getTablespacesList().add("\"PAYHIST\"");
		// Tablespace names are stored already quoted and are written in parentheses with no
		// leading newline.
		assertEquals("TABLESPACE (\"PAYHIST\") ", tablespaces.getFormated());

		TargetType target = new TargetType("TARGET", "", "", false, false, false, false);
		assertEquals("", target.getFormated());
		target.setTableMode(true);
		target.getTableName().setValue("SALARY");
		target.getDatabaseName().setValue("PAYROLL");
		// Table mode writes TABLE (table IN database).
		assertEquals("\nTARGET TABLE (SALARY IN PAYROLL) ", target.getFormated());
		target.setTableMode(false);
		target.setKeysMode(true);
		target.getKeys().setValue("1,2");
		target.getPartList().setValue("1");
		// With parts, the keys and PARTS go inside another pair of parentheses; an empty part list
		// leaves only the keys.
		assertEquals("\nTARGET KEYS ((1,2) PARTS (1)) ", target.getFormated());
		target.getPartList().setValue("");
		assertEquals("\nTARGET KEYS (1,2) ", target.getFormated());

		BackupSourceType source = new BackupSourceType("USE", "", "", false, true, false, false);
		source.getNumberOfSession().setValue(3);
		// The default source writes TSM with the session count.
		assertEquals("\nUSE TSM OPEN 3 SESSIONS ", source.getFormated());
		source.getType().setValue("LOAD");
		// LOAD without a library writes nothing until the library is set.
		assertEquals("", source.getFormated());
		source.getLoadLibrary().setValue("\"/lib.so\"");
		assertEquals("\nLOAD \"/lib.so\" OPEN 3 SESSIONS ", source.getFormated());
		source.getType().setValue("FROM");
		source.getFrom().setValue("\"/b1\",\"/b2\"");
		// FROM writes its list as given, with no session count.
		assertEquals("\nFROM \"/b1\",\"/b2\" ", source.getFormated());
	}
}
