/*
 * Checks the installed files that the plug-in reads at start-up, with StandIns.install(), a
 * Dialogs watch and a configured DB2 version of V8 set up once. One test scans the main Java
 * sources for every label key and INZ message code passed as a string literal, and requires each
 * to resolve to non-empty text. The other loads the option file into BlockElementsFactory and
 * checks the five block kinds, the exact set of option type classes and the help pages. Both tests
 * end by requiring that no dialog was seen.
 */
package com.ibm.inz.pluginutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.inz.Dialogs;
import com.ibm.inz.StandIns;
import com.ibm.inz.plugindatamodel.BlockElementsFactory;
import com.ibm.inz.plugindatamodel.PluginDataModelConstant;
import com.ibm.inz.plugintypes.OneIntType;
import com.ibm.inz.plugintypes.OptionType;

/** The shipped install tree read through the plug-in's own readers, as at start-up. */
public class InstallFilesTest {

	@BeforeClass
	public static void install() throws Throwable {
		StandIns.install();
		Dialogs.watch();
		assertEquals("V8", new PluginConfigReader().getDb2version());
	}

	@Test
	public void everyLabelAndMessageTheCodeAsksForResolves() throws Throwable {
		// Matches getLabel or getLabelWithArgs called with a literal first argument; for example,
		// LabelResolver.getLabel("TITLE") yields TITLE.
		for (String key : scan("LabelResolver\\s*\\.\\s*getLabel(?:WithArgs)?\\s*\\(\\s*\"(\\w+)\"")) {
			assertFalse(key, LabelResolver.getLabel(key).isEmpty());
		}
		// Matches an INZ code given to a call whose name ends in Exception, or to getMsg. The code
		// is either the only argument or is followed by one identifier or a new String[] array, as
		// in getMsg("INZG405E", args).
		Set<String> codes = scan("(?:Exception|getMsg)\\s*\\(\\s*\"(INZ\\w+)\"\\s*(?:\\)|,\\s*(?:\\w+\\s*\\)|new String\\s*\\[))");
		// Also collects codes assigned to names ending in _MES_COD, and to UNKNOWERROR.
		codes.addAll(scan("(?:_MES_COD|UNKNOWERROR)\\s*=\\s*\"(INZ\\w+)\""));
		for (String code : codes) {
			assertFalse(code, ExceptionResolver.getMsg(code).isEmpty());
		}
		// Resolving every key and code must not have raised any dialog.
		assertTrue(Dialogs.seen().toString(), Dialogs.seen().isEmpty());
	}

	@Test
	public void optionFileGivesEveryTypeOverTheFiveBlockKinds() throws Throwable {
		// The factory must be filled from the option file before getBlockelements is asked for any
		// kind.
		BlockElementsFactory.initialize(new OptionReader().getOptions());
		Set<String> types = new TreeSet<>();
		for (String kind : new String[] {"GLOBAL", "DATABASE", "TABLESPACE", "TABLE", "BACKUP"}) {
			List<?> options = BlockElementsFactory.getBlockelements(kind);
			assertFalse(kind, options.isEmpty());
			for (Object element : options) {
				OptionType option = (OptionType) element;
				types.add(option.getClass().getSimpleName());
				// toString and the default-value getter are called only so that an exception from
				// either fails the check.
				option.toString();
				option.getStringDefaultValue();
				// Each option's description must resolve to an existing help file.
				assertTrue(option.getOptionName(), new File(LabelResolver.getOptionDesc(option.getDescription())).isFile());
			}
		}
		// Across all five kinds, exactly these eighteen type class names must occur, no more and
		// no fewer.
		assertEquals(new TreeSet<>(Arrays.asList("BackupSourceType", "CcsidType", "FilesListType", "FormatType",
				"HeaderType", "LobInType", "NullType", "OneCharFromNType", "OneCharType", "OneIntFromNType", "OneIntType",
				"OneStringFromNType", "OneStringType", "PartitionType", "PicType", "SizeType", "TablespacesListType",
				"TargetType")), types);
		// These hint names belong to no option, but still need help pages.
		for (String hint : new String[] {"HPU_BLANK_FILE", "HPU_OPTION_OUTPUT", "HPU_OPTION_REQUEST"}) {
			assertTrue(hint, new File(LabelResolver.getOptionDesc(hint)).isFile());
		}
		// The number-of-buffers keyword must be among the BACKUP block's OneIntType options.
		List<String> backup = new ArrayList<>();
		for (Object option : BlockElementsFactory.getBlockelements("BACKUP")) {
			if (option instanceof OneIntType) {
				backup.add(((OptionType) option).getOptionName());
			}
		}
		assertTrue(backup.toString(), backup.contains(PluginDataModelConstant.HPU_KEYWORD_NBBUFFERS_BLOCK));
		assertTrue(Dialogs.seen().toString(), Dialogs.seen().isEmpty());
	}

	/** Every first group of the pattern over the plug-in's sources. */
	private static Set<String> scan(String regex) throws IOException {
		Pattern pattern = Pattern.compile(regex);
		Set<String> found = new TreeSet<>();
		// Sources are located at ../src/main/java relative to the install.dir system property, so
		// that property must be set.
		Path sources = new File(System.getProperty("install.dir"), "../src/main/java").toPath();
		try (Stream<Path> files = Files.walk(sources)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
				Matcher matcher = pattern.matcher(new String(Files.readAllBytes(file), "UTF-8"));
				while (matcher.find()) {
					found.add(matcher.group(1));
				}
			}
		}
		// An empty result would let the callers' loops pass without checking anything, so a
		// pattern that matches nothing fails here.
		assertFalse(regex, found.isEmpty());
		return found;
	}
}
