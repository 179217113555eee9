/*
 * Holds fixed integer data for the rest of the program: 128 int arrays, each built once when the
 * class is initialized, and 247 int constants whose values run from 0 to 62. Nothing here computes
 * or looks anything up; callers read the public static fields directly. The arrays are filled in
 * the single static block at the end, so their contents exist only once the class has been
 * initialized. The constants are compile-time values that callers copy into their own compiled
 * code. Anyone who reads an array by index depends on the position of each entry, so the order of
 * entries inside every array must be kept.
 */
package app.res;

/**
 * Declared final, so no subclass can be made. Every member is static, so all callers share a
 * single copy of each array and each constant.
 */
public final class ResourceIds {
	/**
	 * Each array field is a blank final: it has no initializer here, so it must be assigned
	 * exactly once in the static block below, or the class will not compile. The fields can be
	 * declared in any order relative to that block, because Java checks definite assignment for
	 * the whole class at once.
	 */
	public static final int[] resIds1;
	public static final int[] resIds2;
	public static final int[] resIds3;
	public static final int[] resIds4;
	public static final int[] resIds5;
	public static final int[] resIds6;
	public static final int[] resIds7;
	public static final int[] resIds8;
	public static final int[] resIds9;
	public static final int[] resIds10;
	public static final int[] resIds11;
	public static final int[] resIds12;
	public static final int[] resIds13;
	public static final int[] resIds14;
	public static final int[] resIds15;
	public static final int[] resIds16;
	public static final int[] resIds17;
	public static final int[] resIds18;
	public static final int[] resIds19;
	public static final int[] resIds20;
	public static final int[] resIds21;
	public static final int[] resIds22;
	public static final int[] resIds23;
	public static final int[] resIds24;
	public static final int[] resIds25;
	public static final int[] resIds26;
	public static final int[] resIds27;
	public static final int[] resIds28;
	public static final int[] resIds29;
	public static final int[] resIds30;
	public static final int[] resIds31;
	public static final int[] resIds32;
	public static final int[] resIds33;
	public static final int[] resIds34;
	public static final int[] resIds35;
	public static final int[] resIds36;
	public static final int[] resIds37;
	public static final int[] resIds38;
	public static final int[] resIds39;
	public static final int[] resIds40;
	public static final int[] resIds41;
	public static final int[] resIds42;
	public static final int[] resIds43;
	public static final int[] resIds44;
	public static final int[] resIds45;
	public static final int[] resIds46;
	public static final int[] resIds47;
	public static final int[] resIds48;
	public static final int[] resIds49;
	public static final int[] resIds50;
	public static final int[] resIds51;
	public static final int[] resIds52;
	public static final int[] resIds53;
	public static final int[] resIds54;
	public static final int[] resIds55;
	public static final int[] resIds56;
	public static final int[] resIds57;
	public static final int[] resIds58;
	public static final int[] resIds59;
	public static final int[] resIds60;
	public static final int[] resIds61;
	public static final int[] resIds62;
	public static final int[] resIds63;
	public static final int[] resIds64;
	public static final int[] resIds65;
	public static final int[] resIds66;
	public static final int[] resIds67;
	public static final int[] resIds68;
	public static final int[] resIds69;
	public static final int[] resIds70;
	public static final int[] resIds71;
	public static final int[] resIds72;
	public static final int[] resIds73;
	public static final int[] resIds74;
	public static final int[] resIds75;
	public static final int[] resIds76;
	public static final int[] resIds77;
	public static final int[] resIds78;
	public static final int[] resIds79;
	public static final int[] resIds80;
	public static final int[] resIds81;
	public static final int[] resIds82;
	public static final int[] resIds83;
	public static final int[] resIds84;
	public static final int[] resIds85;
	public static final int[] resIds86;
	public static final int[] resIds87;
	public static final int[] resIds88;
	public static final int[] resIds89;
	public static final int[] resIds90;
	public static final int[] resIds91;
	public static final int[] resIds92;
	public static final int[] resIds93;
	public static final int[] resIds94;
	public static final int[] resIds95;
	public static final int[] resIds96;
	public static final int[] resIds97;
	public static final int[] resIds98;
	public static final int[] resIds99;
	public static final int[] resIds100;
	public static final int[] resIds101;
	public static final int[] resIds102;
	public static final int[] resIds103;
	public static final int[] resIds104;
	public static final int[] resIds105;
	public static final int[] resIds106;
	public static final int[] resIds107;
	public static final int[] resIds108;
	public static final int[] resIds109;
	public static final int[] resIds110;
	public static final int[] resIds111;
	public static final int[] resIds112;
	public static final int[] resIds113;
	public static final int[] resIds114;
	public static final int[] resIds115;
	public static final int[] resIds116;
	public static final int[] resIds117;
	public static final int[] resIds118;
	public static final int[] resIds119;
	public static final int[] resIds120;
	public static final int[] resIds121;
	public static final int[] resIds122;
	public static final int[] resIds123;
	public static final int[] resIds124;
	public static final int[] resIds125;
	public static final int[] resIds126;
	public static final int[] resIds127;
	public static final int[] resIds128;

	/**
	 * Each of these 247 fields is a constant variable, a static final int set from a literal. Java
	 * copies such a value into every class that reads it at compile time, so editing a number here
	 * changes nothing in already compiled callers until they are recompiled as well. Reading one
	 * of these constants also does not by itself start initialization of this class, so the static
	 * block below does not run just because a constant was read.
	 */
	public static final int resId1 = 18;
	/**
	 * Values repeat across names: resId2 and resId9 are both 20, and 0 and 1 occur many times. A
	 * test such as x == resId9 compares only the number, so it also matches any other name holding
	 * 20. Two names with equal values cannot both be case labels in one switch, because Java
	 * rejects duplicate case constants.
	 */
	public static final int resId2 = 20;
	public static final int resId3 = 1;
	/**
	 * The values climb in several interleaved runs rather than one sequence. For example, resId4,
	 * resId8, resId13 and resId17 read 37, 38, 39, 40, while resId6, resId7, resId12 and resId16
	 * read 0, 2, 3, 4. The next value therefore cannot be inferred from a neighbouring line.
	 */
	public static final int resId4 = 37;
	public static final int resId5 = 19;
	public static final int resId6 = 0;
	public static final int resId7 = 2;
	public static final int resId8 = 38;
	public static final int resId9 = 20;
	public static final int resId10 = 1;
	public static final int resId11 = 0;
	public static final int resId12 = 3;
	public static final int resId13 = 39;
	public static final int resId14 = 21;
	public static final int resId15 = 1;
	public static final int resId16 = 4;
	public static final int resId17 = 40;
	public static final int resId18 = 22;
	public static final int resId19 = 2;
	public static final int resId20 = 5;
	public static final int resId21 = 41;
	public static final int resId22 = 23;
	public static final int resId23 = 0;
	public static final int resId24 = 6;
	public static final int resId25 = 42;
	public static final int resId26 = 0;
	public static final int resId27 = 24;
	public static final int resId28 = 1;
	public static final int resId29 = 7;
	public static final int resId30 = 43;
	public static final int resId31 = 1;
	public static final int resId32 = 25;
	public static final int resId33 = 0;
	public static final int resId34 = 2;
	public static final int resId35 = 8;
	public static final int resId36 = 44;
	public static final int resId37 = 2;
	public static final int resId38 = 26;
	public static final int resId39 = 1;
	public static final int resId40 = 3;
	public static final int resId41 = 9;
	public static final int resId42 = 45;
	public static final int resId43 = 3;
	public static final int resId44 = 27;
	public static final int resId45 = 4;
	public static final int resId46 = 10;
	public static final int resId47 = 46;
	public static final int resId48 = 4;
	public static final int resId49 = 28;
	public static final int resId50 = 6;
	public static final int resId51 = 0;
	public static final int resId52 = 12;
	public static final int resId53 = 47;
	public static final int resId54 = 5;
	public static final int resId55 = 29;
	public static final int resId56 = 7;
	public static final int resId57 = 14;
	public static final int resId58 = 48;
	public static final int resId59 = 6;
	public static final int resId60 = 30;
	public static final int resId61 = 0;
	public static final int resId62 = 8;
	public static final int resId63 = 49;
	public static final int resId64 = 7;
	public static final int resId65 = 31;
	public static final int resId66 = 1;
	public static final int resId67 = 9;
	public static final int resId68 = 0;
	public static final int resId69 = 50;
	public static final int resId70 = 8;
	public static final int resId71 = 32;
	public static final int resId72 = 2;
	public static final int resId73 = 51;
	public static final int resId74 = 9;
	public static final int resId75 = 33;
	public static final int resId76 = 0;
	public static final int resId77 = 0;
	public static final int resId78 = 52;
	public static final int resId79 = 10;
	public static final int resId80 = 34;
	public static final int resId81 = 1;
	public static final int resId82 = 0;
	public static final int resId83 = 1;
	public static final int resId84 = 55;
	public static final int resId85 = 11;
	public static final int resId86 = 35;
	public static final int resId87 = 2;
	public static final int resId88 = 2;
	public static final int resId89 = 56;
	public static final int resId90 = 36;
	public static final int resId91 = 3;
	public static final int resId92 = 3;
	public static final int resId93 = 57;
	public static final int resId94 = 0;
	public static final int resId95 = 37;
	public static final int resId96 = 4;
	public static final int resId97 = 0;
	public static final int resId98 = 4;
	public static final int resId99 = 58;
	public static final int resId100 = 1;
	public static final int resId101 = 39;
	public static final int resId102 = 5;
	public static final int resId103 = 1;
	public static final int resId104 = 5;
	public static final int resId105 = 59;
	public static final int resId106 = 2;
	public static final int resId107 = 40;
	public static final int resId108 = 6;
	public static final int resId109 = 2;
	public static final int resId110 = 6;
	public static final int resId111 = 60;
	public static final int resId112 = 3;
	public static final int resId113 = 41;
	public static final int resId114 = 7;
	public static final int resId115 = 3;
	public static final int resId116 = 7;
	public static final int resId117 = 61;
	public static final int resId118 = 4;
	public static final int resId119 = 8;
	public static final int resId120 = 4;
	public static final int resId121 = 8;
	/**
	 * resId122 holds 62, the largest value among the constants. As an array index, 62 is valid
	 * only for an array of at least 63 entries. Among the arrays below, only resIds18, resIds35,
	 * resIds36, resIds38, resIds60 and resIds118 are that long; indexing any shorter array with it
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int resId122 = 62;
	public static final int resId123 = 5;
	public static final int resId124 = 0;
	public static final int resId125 = 9;
	public static final int resId126 = 5;
	public static final int resId127 = 9;
	public static final int resId128 = 6;
	public static final int resId129 = 1;
	public static final int resId130 = 6;
	public static final int resId131 = 10;
	public static final int resId132 = 0;
	public static final int resId133 = 7;
	public static final int resId134 = 2;
	public static final int resId135 = 7;
	public static final int resId136 = 11;
	public static final int resId137 = 1;
	public static final int resId138 = 8;
	public static final int resId139 = 3;
	public static final int resId140 = 0;
	public static final int resId141 = 8;
	public static final int resId142 = 12;
	public static final int resId143 = 2;
	public static final int resId144 = 9;
	public static final int resId145 = 4;
	public static final int resId146 = 1;
	public static final int resId147 = 9;
	public static final int resId148 = 13;
	public static final int resId149 = 10;
	public static final int resId150 = 5;
	public static final int resId151 = 14;
	public static final int resId152 = 11;
	public static final int resId153 = 6;
	public static final int resId154 = 0;
	public static final int resId155 = 15;
	public static final int resId156 = 1;
	public static final int resId157 = 16;
	public static final int resId158 = 0;
	public static final int resId159 = 17;
	public static final int resId160 = 0;
	public static final int resId161 = 0;
	public static final int resId162 = 0;
	public static final int resId163 = 18;
	public static final int resId164 = 0;
	public static final int resId165 = 1;
	public static final int resId166 = 0;
	public static final int resId167 = 1;
	public static final int resId168 = 1;
	public static final int resId169 = 19;
	public static final int resId170 = 1;
	public static final int resId171 = 1;
	public static final int resId172 = 2;
	public static final int resId173 = 20;
	public static final int resId174 = 2;
	public static final int resId175 = 0;
	public static final int resId176 = 2;
	public static final int resId177 = 0;
	public static final int resId178 = 3;
	public static final int resId179 = 21;
	public static final int resId180 = 0;
	public static final int resId181 = 3;
	public static final int resId182 = 1;
	public static final int resId183 = 3;
	public static final int resId184 = 1;
	public static final int resId185 = 4;
	public static final int resId186 = 22;
	public static final int resId187 = 1;
	public static final int resId188 = 4;
	public static final int resId189 = 2;
	public static final int resId190 = 4;
	public static final int resId191 = 2;
	public static final int resId192 = 5;
	public static final int resId193 = 23;
	public static final int resId194 = 2;
	public static final int resId195 = 5;
	public static final int resId196 = 5;
	public static final int resId197 = 6;
	public static final int resId198 = 24;
	public static final int resId199 = 3;
	public static final int resId200 = 6;
	public static final int resId201 = 6;
	public static final int resId202 = 0;
	public static final int resId203 = 7;
	public static final int resId204 = 25;
	public static final int resId205 = 4;
	public static final int resId206 = 7;
	public static final int resId207 = 7;
	public static final int resId208 = 1;
	public static final int resId209 = 26;
	public static final int resId210 = 5;
	public static final int resId211 = 8;
	public static final int resId212 = 8;
	public static final int resId213 = 2;
	public static final int resId214 = 27;
	public static final int resId215 = 6;
	public static final int resId216 = 9;
	public static final int resId217 = 9;
	public static final int resId218 = 28;
	public static final int resId219 = 7;
	public static final int resId220 = 10;
	public static final int resId221 = 10;
	public static final int resId222 = 29;
	public static final int resId223 = 11;
	public static final int resId224 = 11;
	public static final int resId225 = 0;
	public static final int resId226 = 30;
	public static final int resId227 = 12;
	public static final int resId228 = 12;
	public static final int resId229 = 31;
	public static final int resId230 = 0;
	public static final int resId231 = 13;
	public static final int resId232 = 13;
	public static final int resId233 = 32;
	public static final int resId234 = 1;
	public static final int resId235 = 14;
	public static final int resId236 = 14;
	public static final int resId237 = 33;
	public static final int resId238 = 15;
	public static final int resId239 = 15;
	public static final int resId240 = 34;
	public static final int resId241 = 16;
	public static final int resId242 = 16;
	public static final int resId243 = 35;
	public static final int resId244 = 17;
	public static final int resId245 = 19;
	public static final int resId246 = 0;
	/**
	 * The constants end with resId247. Nothing in this class ties a given constant to a given
	 * array, so such a pairing exists only where both are used together.
	 */
	public static final int resId247 = 36;

	static {
		// The static block runs once, when the class is first initialized, for example on the
		// first read of any array field. The JVM performs class initialization under a lock, so
		// other threads see every array already assigned. Each array literal fixes its length by
		// the number of entries written: resIds1 has 29 entries, so its valid indices are 0 to 28.
		// Every entry must fit in an int. The largest entry here, 2130969547 in resIds70, is below
		// 2147483647; a literal above that bound would not compile.
		resIds1 = new int[]{
				2130968640,
				2130968647,
				2130968648,
				2130968798,
				2130968799,
				2130968800,
				2130968801,
				2130968802,
				2130968803,
				2130968843,
				2130968860,
				2130968861,
				2130968885,
				2130968970,
				2130968977,
				2130968985,
				2130968986,
				2130968989,
				2130969002,
				2130969021,
				2130969131,
				2130969208,
				2130969254,
				2130969261,
				2130969262,
				2130969385,
				2130969388,
				2130969479,
				2130969489};
		// resIds2, resIds3 and several later arrays hold a single value. Such an array can be read
		// only at index 0; index 1 throws ArrayIndexOutOfBoundsException.
		resIds2 = new int[]{16842931};
		resIds3 = new int[]{16843071};
		// This is an empty array, not null. Its length is 0, so a loop over it runs no times and
		// no null check is needed, but any index into it throws ArrayIndexOutOfBoundsException.
		resIds4 = new int[0];
		// Every entry of resIds5 except 2130968759 also appears in resIds1, but at different
		// positions. For example, 2130968970 is index 3 here and index 13 in resIds1, so an index
		// valid for one array does not locate the same value in the other.
		resIds5 = new int[]{
				2130968640,
				2130968647,
				2130968759,
				2130968970,
				2130969388,
				2130969489};
		resIds6 = new int[]{2130968904, 2130969008};
		// Entries are written in ascending numeric order, the smaller values first, as in the
		// other arrays checked in this file. Inserting a value anywhere but the end shifts every
		// later entry up by one place, which changes what every index-based read past that point
		// returns.
		resIds7 = new int[]{
				16842994,
				2130968698,
				2130968699,
				2130969120,
				2130969121,
				2130969204,
				2130969345,
				2130969351};
		// Holds the same six values in the same order as resIds109, but the two are separate array
		// objects. So resIds8 == resIds109 is false, and comparing their contents needs
		// Arrays.equals.
		resIds8 = new int[]{
				16843036,
				16843156,
				16843157,
				16843158,
				16843532,
				16843533};
		resIds9 = new int[]{16842960, 16843161};
		// Starts with 16843161, which is also the last entry of resIds9 and the only entry of
		// resIds110. A value may sit in several arrays, and each copy must be edited on its own,
		// because the arrays share no storage.
		resIds10 = new int[]{16843161, 16843849, 16843850, 16843851};
		resIds11 = new int[]{
				16842964,
				16843919,
				16844096,
				2130968885,
				2130968905,
				2130969110,
				2130969111,
				2130969379};
		resIds12 = new int[]{
				2130969373,
				2130969374,
				2130969376,
				2130969377};
		resIds13 = new int[]{2130969108, 2130969109};
		resIds14 = new int[]{
				16843033,
				2130969364,
				2130969477,
				2130969478};
		resIds15 = new int[]{
				16843074,
				2130969473,
				2130969474,
				2130969475};
		resIds16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
		// This array, and also resIds16, resIds26, resIds77, resIds119 and resIds121, start with
		// 16842804. Here it is followed by 20 larger values, giving 21 entries in all, indices 0
		// to 20.
		resIds17 = new int[]{
				16842804,
				2130968633,
				2130968634,
				2130968635,
				2130968636,
				2130968637,
				2130968869,
				2130968870,
				2130968871,
				2130968872,
				2130968874,
				2130968875,
				2130968876,
				2130968877,
				2130968929,
				2130968951,
				2130968959,
				2130969044,
				2130969113,
				2130969429,
				2130969457};
		// This is the longest array, with 125 entries and indices 0 to 124: two smaller values
		// followed by 123 larger ones in ascending order. A gap in a run does not mean a value is
		// unused elsewhere. For example, 2130968589 is absent between 2130968588 and 2130968590
		// here, but it appears in resIds81.
		resIds18 = new int[]{
				16842839,
				16842926,
				2130968576,
				2130968577,
				2130968578,
				2130968579,
				2130968580,
				2130968581,
				2130968582,
				2130968583,
				2130968584,
				2130968585,
				2130968586,
				2130968587,
				2130968588,
				2130968590,
				2130968591,
				2130968592,
				2130968593,
				2130968594,
				2130968595,
				2130968596,
				2130968597,
				2130968598,
				2130968599,
				2130968600,
				2130968601,
				2130968602,
				2130968603,
				2130968604,
				2130968605,
				2130968606,
				2130968610,
				2130968616,
				2130968617,
				2130968618,
				2130968619,
				2130968632,
				2130968673,
				2130968691,
				2130968692,
				2130968693,
				2130968694,
				2130968695,
				2130968701,
				2130968702,
				2130968714,
				2130968723,
				2130968767,
				2130968768,
				2130968769,
				2130968770,
				2130968771,
				2130968772,
				2130968773,
				2130968780,
				2130968781,
				2130968788,
				2130968813,
				2130968857,
				2130968858,
				2130968859,
				2130968862,
				2130968864,
				2130968879,
				2130968880,
				2130968882,
				2130968883,
				2130968884,
				2130968985,
				2130969000,
				2130969116,
				2130969117,
				2130969118,
				2130969119,
				2130969122,
				2130969123,
				2130969124,
				2130969125,
				2130969126,
				2130969127,
				2130969128,
				2130969129,
				2130969130,
				2130969229,
				2130969230,
				2130969231,
				2130969253,
				2130969255,
				2130969265,
				2130969267,
				2130969268,
				2130969269,
				2130969307,
				2130969308,
				2130969309,
				2130969310,
				2130969361,
				2130969362,
				2130969396,
				2130969440,
				2130969442,
				2130969443,
				2130969444,
				2130969446,
				2130969447,
				2130969448,
				2130969449,
				2130969452,
				2130969453,
				2130969491,
				2130969492,
				2130969493,
				2130969494,
				2130969526,
				2130969535,
				2130969536,
				2130969537,
				2130969538,
				2130969539,
				2130969540,
				2130969541,
				2130969542,
				2130969543,
				2130969544};
		resIds19 = new int[]{
				2130968641,
				2130968651,
				2130968653,
				2130968987,
				2130969164,
				2130969212,
				2130969525};
		resIds20 = new int[]{
				16843065,
				2130968975,
				2130969003,
				2130969173,
				2130969338,
				2130969340,
				2130969502,
				2130969505,
				2130969507};
		// The last three entries of resIds21, 2130969223, 2130969225 and 2130969226, are exactly
		// the three entries of resIds54. They sit at indices 8 to 10 here and at 0 to 2 there.
		resIds21 = new int[]{
				2130968649,
				2130968885,
				2130968916,
				2130968917,
				2130968918,
				2130968919,
				2130968920,
				2130968978,
				2130969223,
				2130969225,
				2130969226};
		resIds22 = new int[]{
				2130968649,
				2130968885,
				2130969013,
				2130969016,
				2130969018,
				2130969019,
				2130969022,
				2130969034,
				2130969035,
				2130969036,
				2130969043,
				2130969171};
		resIds23 = new int[]{
				16843840,
				2130968649,
				2130968661,
				2130968662,
				2130968663,
				2130968664,
				2130968665,
				2130968667,
				2130968668,
				2130968669,
				2130968964,
				2130969313,
				2130969316};
		resIds24 = new int[]{2130968620};
		resIds25 = new int[]{
				16843071,
				16843072,
				2130968705,
				2130968706,
				2130968707,
				2130968709,
				2130968710,
				2130968711,
				2130968804,
				2130968805,
				2130968807,
				2130968808,
				2130968810};
		resIds26 = new int[]{
				16842804,
				16842901,
				16842904,
				16842923,
				16843039,
				16843087,
				16843237,
				2130968717,
				2130968718,
				2130968721,
				2130968722,
				2130968724,
				2130968725,
				2130968726,
				2130968728,
				2130968729,
				2130968730,
				2130968731,
				2130968732,
				2130968733,
				2130968734,
				2130968739,
				2130968740,
				2130968741,
				2130968743,
				2130968752,
				2130968753,
				2130968754,
				2130968755,
				2130968756,
				2130968757,
				2130968758,
				2130968896,
				2130968976,
				2130968990,
				2130968994,
				2130969279,
				2130969313,
				2130969316,
				2130969342,
				2130969454,
				2130969458};
		resIds27 = new int[]{
				2130968716,
				2130968735,
				2130968736,
				2130968737,
				2130969311,
				2130969352,
				2130969353};
		resIds28 = new int[]{
				2130969004,
				2130969006,
				2130969007};
		resIds29 = new int[]{2130968748, 2130968751};
		resIds30 = new int[]{
				2130968749,
				2130969156,
				2130969312};
		resIds31 = new int[]{
				2130968763,
				2130968764,
				2130968811,
				2130968907,
				2130968908,
				2130968909,
				2130968910,
				2130968911,
				2130968912,
				2130968913,
				2130969167,
				2130969297,
				2130969299,
				2130969380,
				2130969479,
				2130969480,
				2130969490};
		resIds32 = new int[]{2130969052, 2130969053};
		resIds33 = new int[]{16843173, 16843551, 2130968621};
		resIds34 = new int[]{
				16843015,
				2130968696,
				2130968703,
				2130968704};
		// resIds35, resIds36 and resIds38 share a long run from 2130969054 to 2130969104 that
		// leaves out 2130969096, the value found in resIds40. resIds38 differs from this array by
		// adding 16843189, 16843190 and 2130968856 and by dropping 2130969527, which takes the
		// length from 110 to 112. Because of this, equal values land at different indices:
		// 2130968624 is index 27 here and index 29 in resIds38.
		resIds35 = new int[]{
				16842948,
				16842960,
				16842972,
				16842996,
				16842997,
				16842999,
				16843000,
				16843001,
				16843002,
				16843039,
				16843040,
				16843071,
				16843072,
				16843551,
				16843552,
				16843553,
				16843554,
				16843555,
				16843556,
				16843557,
				16843558,
				16843559,
				16843560,
				16843701,
				16843702,
				16843770,
				16843840,
				2130968624,
				2130968656,
				2130968657,
				2130968658,
				2130968713,
				2130968793,
				2130968794,
				2130968868,
				2130968931,
				2130968932,
				2130968933,
				2130968934,
				2130968935,
				2130968936,
				2130968937,
				2130968938,
				2130968939,
				2130968940,
				2130968941,
				2130968942,
				2130968943,
				2130968945,
				2130968946,
				2130968947,
				2130968948,
				2130968949,
				2130969054,
				2130969055,
				2130969056,
				2130969057,
				2130969058,
				2130969059,
				2130969060,
				2130969061,
				2130969062,
				2130969063,
				2130969064,
				2130969065,
				2130969066,
				2130969067,
				2130969068,
				2130969069,
				2130969070,
				2130969071,
				2130969072,
				2130969073,
				2130969074,
				2130969075,
				2130969076,
				2130969077,
				2130969078,
				2130969079,
				2130969080,
				2130969081,
				2130969082,
				2130969083,
				2130969084,
				2130969085,
				2130969086,
				2130969087,
				2130969088,
				2130969089,
				2130969090,
				2130969091,
				2130969092,
				2130969093,
				2130969094,
				2130969095,
				2130969097,
				2130969098,
				2130969099,
				2130969100,
				2130969101,
				2130969102,
				2130969103,
				2130969104,
				2130969186,
				2130969187,
				2130969237,
				2130969244,
				2130969511,
				2130969513,
				2130969527};
		// Holds 91 entries, indices 0 to 90. It uses the same shared run as resIds35, also without
		// 2130969096. Its last entry, 2130969107, appears in neither resIds35 nor resIds38.
		resIds36 = new int[]{
				16842948,
				16842965,
				16842966,
				16842967,
				16842968,
				16842969,
				16842972,
				16843039,
				16843040,
				16843071,
				16843072,
				16843699,
				16843700,
				16843840,
				2130968656,
				2130968657,
				2130968658,
				2130968713,
				2130968790,
				2130968793,
				2130968794,
				2130968931,
				2130968932,
				2130968933,
				2130968934,
				2130968935,
				2130968936,
				2130968937,
				2130968938,
				2130968939,
				2130968940,
				2130968941,
				2130968942,
				2130968943,
				2130968945,
				2130968946,
				2130968947,
				2130968948,
				2130968949,
				2130969046,
				2130969054,
				2130969055,
				2130969056,
				2130969057,
				2130969058,
				2130969059,
				2130969060,
				2130969061,
				2130969062,
				2130969063,
				2130969064,
				2130969065,
				2130969066,
				2130969067,
				2130969068,
				2130969069,
				2130969070,
				2130969071,
				2130969072,
				2130969073,
				2130969074,
				2130969075,
				2130969076,
				2130969077,
				2130969078,
				2130969079,
				2130969080,
				2130969081,
				2130969082,
				2130969083,
				2130969084,
				2130969085,
				2130969086,
				2130969087,
				2130969088,
				2130969089,
				2130969090,
				2130969091,
				2130969092,
				2130969093,
				2130969094,
				2130969095,
				2130969097,
				2130969098,
				2130969099,
				2130969100,
				2130969101,
				2130969102,
				2130969103,
				2130969104,
				2130969107};
		resIds37 = new int[]{2130968796, 2130969248};
		// Holds 112 entries. The two extra smaller values, 16843189 and 16843190, come right after
		// 16843072, so every larger value sits two places later than in resIds35.
		resIds38 = new int[]{
				16842948,
				16842960,
				16842972,
				16842996,
				16842997,
				16842999,
				16843000,
				16843001,
				16843002,
				16843039,
				16843040,
				16843071,
				16843072,
				16843189,
				16843190,
				16843551,
				16843552,
				16843553,
				16843554,
				16843555,
				16843556,
				16843557,
				16843558,
				16843559,
				16843560,
				16843701,
				16843702,
				16843770,
				16843840,
				2130968624,
				2130968656,
				2130968657,
				2130968658,
				2130968713,
				2130968793,
				2130968794,
				2130968856,
				2130968868,
				2130968931,
				2130968932,
				2130968933,
				2130968934,
				2130968935,
				2130968936,
				2130968937,
				2130968938,
				2130968939,
				2130968940,
				2130968941,
				2130968942,
				2130968943,
				2130968945,
				2130968946,
				2130968947,
				2130968948,
				2130968949,
				2130969054,
				2130969055,
				2130969056,
				2130969057,
				2130969058,
				2130969059,
				2130969060,
				2130969061,
				2130969062,
				2130969063,
				2130969064,
				2130969065,
				2130969066,
				2130969067,
				2130969068,
				2130969069,
				2130969070,
				2130969071,
				2130969072,
				2130969073,
				2130969074,
				2130969075,
				2130969076,
				2130969077,
				2130969078,
				2130969079,
				2130969080,
				2130969081,
				2130969082,
				2130969083,
				2130969084,
				2130969085,
				2130969086,
				2130969087,
				2130969088,
				2130969089,
				2130969090,
				2130969091,
				2130969092,
				2130969093,
				2130969094,
				2130969095,
				2130969097,
				2130969098,
				2130969099,
				2130969100,
				2130969101,
				2130969102,
				2130969103,
				2130969104,
				2130969186,
				2130969187,
				2130969237,
				2130969244,
				2130969511,
				2130969513};
		resIds39 = new int[]{2130969040, 2130969378};
		// 2130969096, which the long runs in resIds35, resIds36, resIds38 and resIds60 skip, is
		// held here at index 4.
		resIds40 = new int[]{
				16842931,
				2130969049,
				2130969050,
				2130969051,
				2130969096,
				2130969105,
				2130969106};
		resIds41 = new int[]{
				2130968631,
				2130968837,
				2130968838,
				2130968839,
				2130968840,
				2130968841,
				2130968842,
				2130968844,
				2130968845};
		resIds42 = new int[]{
				2130968629,
				2130968630,
				2130968654,
				2130968766,
				2130968873,
				2130968963,
				2130969360,
				2130969461};
		resIds43 = new int[]{
				2130968762,
				2130968885,
				2130968914,
				2130968976,
				2130969342,
				2130969349};
		resIds44 = new int[]{2130968659, 2130968660};
		resIds45 = new int[]{
				16842766,
				2130968649,
				2130968650,
				2130968670,
				2130968885,
				2130968896,
				2130968921,
				2130968922,
				2130968976,
				2130968988,
				2130969166,
				2130969260,
				2130969279,
				2130969313,
				2130969316,
				2130969342,
				2130969520};
		// Holds only 2130968659, the first of the two entries of resIds44.
		resIds46 = new int[]{2130968659};
		resIds47 = new int[]{2130969030, 2130969114};
		resIds48 = new int[]{
				2130968952,
				2130968953,
				2130968954,
				2130968955,
				2130968956,
				2130968957};
		resIds49 = new int[]{
				16844082,
				16844083,
				16844095,
				16844143,
				16844144,
				2130968950,
				2130968958,
				2130968959,
				2130968960,
				2130969518};
		resIds50 = new int[]{
				16843017,
				16843264,
				2130968961};
		resIds51 = new int[]{
				16843165,
				16843166,
				16843169,
				16843170,
				16843171,
				16843172,
				16843265,
				16843275,
				16844048,
				16844049,
				16844050,
				16844051};
		resIds52 = new int[]{16843173, 16844052};
		resIds53 = new int[]{
				2130968623,
				2130968689,
				2130968812,
				2130968834,
				2130969221,
				2130969292,
				2130969293,
				2130969295,
				2130969529};
		resIds54 = new int[]{
				2130969223,
				2130969225,
				2130969226};
		// Holds 18 entries. Indices 1 to 11, 16843552 through 16843840, are exactly the 11 entries
		// of resIds122.
		resIds55 = new int[]{
				16843551,
				16843552,
				16843553,
				16843554,
				16843555,
				16843556,
				16843557,
				16843558,
				16843559,
				16843560,
				16843770,
				16843840,
				2130968836,
				2130968962,
				2130969186,
				2130969188,
				2130969511,
				2130969513};
		// resIds56 and resIds58 each hold 20 entries and agree on the first 16. They differ only
		// at the tail: this array ends with 2130969531 to 2130969534, while resIds58 ends with
		// 2130969530 to 2130969533. So index 16 reads 2130969531 here and 2130969530 there.
		resIds56 = new int[]{
				16843551,
				16843554,
				16843555,
				16843556,
				16843557,
				16843558,
				16843559,
				16843560,
				16843770,
				16843840,
				2130968836,
				2130968962,
				2130969186,
				2130969188,
				2130969511,
				2130969513,
				2130969531,
				2130969532,
				2130969533,
				2130969534};
		resIds57 = new int[]{
				2130968836,
				2130968868,
				2130968962,
				2130969038,
				2130969188,
				2130969237,
				2130969239,
				2130969240,
				2130969241,
				2130969242,
				2130969354,
				2130969511};
		resIds58 = new int[]{
				16843551,
				16843554,
				16843555,
				16843556,
				16843557,
				16843558,
				16843559,
				16843560,
				16843770,
				16843840,
				2130968836,
				2130968962,
				2130969186,
				2130969188,
				2130969511,
				2130969513,
				2130969530,
				2130969531,
				2130969532,
				2130969533};
		resIds59 = new int[]{
				2130968962,
				2130969188,
				2130969189,
				2130969190,
				2130969214,
				2130969216,
				2130969217,
				2130969515,
				2130969516,
				2130969517};
		// Holds 68 entries. Its run from 2130969054 to 2130969104 leaves out both 2130969085 and
		// 2130969096, so from 2130969086 onward each entry sits one place earlier than the same
		// value in resIds35 counted from the start of that run.
		resIds60 = new int[]{
				16842948,
				16842996,
				16842997,
				16842999,
				16843000,
				16843001,
				16843002,
				16843701,
				16843702,
				2130968656,
				2130968657,
				2130968658,
				2130968713,
				2130968793,
				2130968794,
				2130969054,
				2130969055,
				2130969056,
				2130969057,
				2130969058,
				2130969059,
				2130969060,
				2130969061,
				2130969062,
				2130969063,
				2130969064,
				2130969065,
				2130969066,
				2130969067,
				2130969068,
				2130969069,
				2130969070,
				2130969071,
				2130969072,
				2130969073,
				2130969074,
				2130969075,
				2130969076,
				2130969077,
				2130969078,
				2130969079,
				2130969080,
				2130969081,
				2130969082,
				2130969083,
				2130969084,
				2130969086,
				2130969087,
				2130969088,
				2130969089,
				2130969090,
				2130969091,
				2130969092,
				2130969093,
				2130969094,
				2130969095,
				2130969097,
				2130969098,
				2130969099,
				2130969100,
				2130969101,
				2130969102,
				2130969103,
				2130969104,
				2130969165,
				2130969169,
				2130969172,
				2130969176};
		resIds61 = new int[]{
				16842927,
				16842948,
				16843046,
				16843047,
				16843048,
				2130968861,
				2130968863,
				2130969170,
				2130969341};
		resIds62 = new int[]{
				16842931,
				16842996,
				16842997,
				16843137};
		resIds63 = new int[]{2130969001, 2130969005};
		resIds64 = new int[]{16843436, 16843437};
		resIds65 = new int[]{
				2130968642,
				2130968643,
				2130968644,
				2130968645};
		resIds66 = new int[]{
				2130969133,
				2130969134,
				2130969135,
				2130969136,
				2130969137};
		// Holds only 16843296, which resIds101 also holds at index 2.
		resIds67 = new int[]{16843296};
		resIds68 = new int[]{
				16842964,
				16843191,
				16843192,
				16843193,
				16843194,
				16843237,
				2130968649,
				2130968650,
				2130968821,
				2130968885,
				2130968989,
				2130968991,
				2130968992,
				2130968993,
				2130968995,
				2130968996,
				2130969279,
				2130969313,
				2130969316,
				2130969381,
				2130969382};
		resIds69 = new int[]{
				2130968715,
				2130969311,
				2130969353};
		resIds70 = new int[]{
				16843277,
				2130968846,
				2130968847,
				2130968848,
				2130968849,
				2130969211,
				2130969266,
				2130969545,
				2130969546,
				2130969547};
		resIds71 = new int[]{
				16843191,
				16843192,
				16843193,
				16843194,
				2130969014,
				2130969023,
				2130969024,
				2130969031,
				2130969032,
				2130969036};
		resIds72 = new int[]{
				16843237,
				2130968708,
				2130968717,
				2130968719,
				2130968720,
				2130968721,
				2130969279,
				2130969313,
				2130969316,
				2130969375,
				2130969381,
				2130969382};
		// resIds73 and resIds74 have identical contents, and their second entry, 2130969521, is
		// also the only entry of resIds113. They are three distinct arrays, so code holding one of
		// them never sees the others.
		resIds73 = new int[]{2130968703, 2130969521};
		resIds74 = new int[]{2130968703, 2130969521};
		resIds75 = new int[]{2130969313, 2130969316};
		// resIds76 and resIds77 differ only at index 0, 16843958 here and 16842804 there. Indices
		// 1 and 2 hold the same values in both.
		resIds76 = new int[]{16843958, 16844159, 2130969113};
		resIds77 = new int[]{16842804, 16844159, 2130969113};
		resIds78 = new int[]{2130968750, 2130969039};
		resIds79 = new int[]{2130969207};
		resIds80 = new int[]{
				16842766,
				16842960,
				16843156,
				16843230,
				16843231,
				16843232};
		resIds81 = new int[]{
				16842754,
				16842766,
				16842960,
				16843014,
				16843156,
				16843230,
				16843231,
				16843233,
				16843234,
				16843235,
				16843236,
				16843237,
				16843375,
				2130968589,
				2130968607,
				2130968609,
				2130968622,
				2130968797,
				2130968995,
				2130968996,
				2130969213,
				2130969339,
				2130969496};
		resIds82 = new int[]{
				16842926,
				16843052,
				16843053,
				16843054,
				16843055,
				16843056,
				16843057,
				2130969259,
				2130969383};
		resIds83 = new int[]{
				2130969177,
				2130969178,
				2130969179,
				2130969180,
				2130969181,
				2130969182};
		resIds84 = new int[]{
				2130968624,
				2130968868,
				2130969185,
				2130969187,
				2130969237,
				2130969511};
		resIds85 = new int[]{2130969215, 2130969218};
		resIds86 = new int[]{
				2130968627,
				2130968835,
				2130969046,
				2130969183,
				2130969186,
				2130969343};
		resIds87 = new int[]{2130968850, 2130969047};
		resIds88 = new int[]{2130969426, 2130969427, 2130969428};
		resIds89 = new int[]{
				16842964,
				16842973,
				16843039,
				2130968885,
				2130968969,
				2130969013,
				2130969015,
				2130969017,
				2130969018,
				2130969019,
				2130969020,
				2130969023,
				2130969024,
				2130969025,
				2130969026,
				2130969027,
				2130969028,
				2130969029,
				2130969033,
				2130969036,
				2130969171,
				2130969313,
				2130969316};
		resIds90 = new int[]{2130968747, 2130969425};
		resIds91 = new int[]{
				2130968865,
				2130968866,
				2130968867,
				2130969112,
				2130969161,
				2130969168,
				2130969191,
				2130969210,
				2130969219,
				2130969497,
				2130969498,
				2130969499};
		resIds92 = new int[]{16843126, 16843465, 2130969220};
		resIds93 = new int[]{2130969372};
		resIds94 = new int[]{
				16842972,
				16843551,
				2130969085,
				2130969186,
				2130969527};
		// Holds only 2130969156, which resIds30 holds at index 1.
		resIds95 = new int[]{2130969156};
		resIds96 = new int[]{2130969174, 2130969524};
		resIds97 = new int[]{2130969222, 2130969228};
		resIds98 = new int[]{
				16842948,
				16842987,
				16842993,
				2130968923,
				2130968924,
				2130968925,
				2130968926,
				2130968927,
				2130969048,
				2130969277,
				2130969359,
				2130969365};
		resIds99 = new int[]{2130969009};
		resIds100 = new int[]{2130968666};
		resIds101 = new int[]{
				16842970,
				16843039,
				16843296,
				16843364,
				2130968752,
				2130968789,
				2130968851,
				2130968966,
				2130968997,
				2130969045,
				2130969263,
				2130969264,
				2130969305,
				2130969306,
				2130969384,
				2130969392,
				2130969528};
		// Holds a run from 2130968816 to 2130968826 that leaves out 2130968821, so it has 10
		// entries, not 11. The missing value appears in resIds68.
		resIds102 = new int[]{
				2130968816,
				2130968817,
				2130968818,
				2130968819,
				2130968820,
				2130968822,
				2130968823,
				2130968824,
				2130968825,
				2130968826};
		// This array contains every entry of resIds25 from 2130968804 to 2130968810 and also fills
		// in 2130968806 and 2130968809, which resIds25 leaves out.
		resIds103 = new int[]{
				2130968804,
				2130968805,
				2130968806,
				2130968807,
				2130968808,
				2130968809,
				2130968810,
				2130969313,
				2130969316,
				2130969381,
				2130969382};
		resIds104 = new int[]{
				16842766,
				16842788,
				16843078,
				16843486,
				16843487,
				2130968967,
				2130968968,
				2130969041,
				2130969042,
				2130969462,
				2130969463,
				2130969464,
				2130969465,
				2130969466,
				2130969470,
				2130969471,
				2130969472,
				2130969476,
				2130969502,
				2130969503,
				2130969504,
				2130969506};
		resIds105 = new int[]{
				2130969356,
				2130969357,
				2130969358};
		resIds106 = new int[]{
				16843039,
				2130968608,
				2130968625,
				2130968646,
				2130968649,
				2130968650,
				2130968885,
				2130969162};
		resIds107 = new int[]{
				16842930,
				16843126,
				16843131,
				16843362,
				2130969254};
		resIds108 = new int[]{16842960, 2130968795};
		resIds109 = new int[]{
				16843036,
				16843156,
				16843157,
				16843158,
				16843532,
				16843533};
		resIds110 = new int[]{16843161};
		resIds111 = new int[]{2130968852};
		resIds112 = new int[]{
				16843044,
				16843045,
				16843074,
				2130969344,
				2130969363,
				2130969394,
				2130969395,
				2130969397,
				2130969467,
				2130969468,
				2130969469,
				2130969501,
				2130969508,
				2130969509};
		resIds113 = new int[]{
				2130969521};
		resIds114 = new int[]{
				16842754,
				16842994,
				16843087};
		// Holds a run from 2130969398 to 2130969424 that leaves out 2130969421, so it has 26
		// entries, indices 0 to 25. From 2130969422 on, each value sits one index lower than a
		// count from the run start would suggest.
		resIds115 = new int[]{
				2130969398,
				2130969399,
				2130969400,
				2130969401,
				2130969402,
				2130969403,
				2130969404,
				2130969405,
				2130969406,
				2130969407,
				2130969408,
				2130969409,
				2130969410,
				2130969411,
				2130969412,
				2130969413,
				2130969414,
				2130969415,
				2130969416,
				2130969417,
				2130969418,
				2130969419,
				2130969420,
				2130969422,
				2130969423,
				2130969424};
		resIds116 = new int[]{
				16842901,
				16842902,
				16842903,
				16842904,
				16842906,
				16842907,
				16843105,
				16843106,
				16843107,
				16843108,
				16843692,
				16844165,
				2130968951,
				2130968959,
				2130969429,
				2130969457};
		resIds117 = new int[]{2130969455};
		// Holds 63 entries, indices 0 to 62: three smaller values followed by 60 larger ones. It
		// is the shortest array that still accepts 62, the largest of the resId constants, as an
		// index.
		resIds118 = new int[]{
				16842766,
				16842906,
				16843088,
				2130968678,
				2130968679,
				2130968680,
				2130968681,
				2130968682,
				2130968683,
				2130968684,
				2130968685,
				2130968686,
				2130968687,
				2130968688,
				2130968828,
				2130968829,
				2130968830,
				2130968831,
				2130968832,
				2130968833,
				2130968888,
				2130968889,
				2130968890,
				2130968891,
				2130968892,
				2130968893,
				2130968897,
				2130968898,
				2130968899,
				2130968900,
				2130968901,
				2130968902,
				2130968903,
				2130968906,
				2130968971,
				2130968972,
				2130968973,
				2130968974,
				2130968981,
				2130968982,
				2130968983,
				2130968984,
				2130969232,
				2130969233,
				2130969234,
				2130969235,
				2130969236,
				2130969245,
				2130969246,
				2130969247,
				2130969256,
				2130969257,
				2130969258,
				2130969313,
				2130969316,
				2130969367,
				2130969368,
				2130969369,
				2130969370,
				2130969371,
				2130969389,
				2130969390,
				2130969391};
		resIds119 = new int[]{
				16842804,
				2130968894,
				2130968895};
		// Indices 5 to 10 hold 2130968798 to 2130968803, the same six values that resIds1 holds at
		// indices 3 to 8.
		resIds120 = new int[]{
				16842927,
				16843072,
				2130968697,
				2130968760,
				2130968761,
				2130968798,
				2130968799,
				2130968800,
				2130968801,
				2130968802,
				2130968803,
				2130969131,
				2130969132,
				2130969163,
				2130969171,
				2130969205,
				2130969206,
				2130969254,
				2130969385,
				2130969386,
				2130969387,
				2130969479,
				2130969481,
				2130969482,
				2130969483,
				2130969484,
				2130969485,
				2130969486,
				2130969487,
				2130969488};
		resIds121 = new int[]{
				16842804,
				16842965,
				16842998,
				16843071,
				16843072,
				16843087,
				2130968649};
		// Holds 11 entries that match resIds55 at indices 1 to 11, shifted down by one because
		// 16843551 is left out here.
		resIds122 = new int[]{
				16843552,
				16843553,
				16843554,
				16843555,
				16843556,
				16843557,
				16843558,
				16843559,
				16843560,
				16843770,
				16843840};
		resIds123 = new int[]{
				16842960,
				2130968638,
				2130968791,
				2130968792,
				2130968881,
				2130969047,
				2130969184,
				2130969237,
				2130969366,
				2130969510,
				2130969512};
		resIds124 = new int[]{
				2130968795,
				2130969271,
				2130969272,
				2130969273,
				2130969274};
		resIds125 = new int[]{
				16842752,
				16842970,
				2130969224,
				2130969227,
				2130969459};
		resIds126 = new int[]{
				16842964,
				2130968649,
				2130968650};
		resIds127 = new int[]{16842948};
		// This is the last assignment. Once the block completes, every one of the 128 array fields
		// has been given its array exactly once.
		resIds128 = new int[]{16842960, 16842994, 16842995};
	}
}
