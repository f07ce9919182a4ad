/*
 * Static tables of int constants: INDEX_0 to INDEX_12 hold the positions 0 through 12, and each
 * ATTRS_n is a fixed int array. Every array lists its values in ascending order. The same value
 * can appear in several arrays at different positions, so an index is meaningful only for the
 * array it is used with. Nothing here runs beyond initialising these fields when the class loads.
 */
package app.ids;

/**
 * Abstract, so it cannot be instantiated directly; everything is reached through its static
 * fields.
 */
public abstract class StyleableIds {
	/**
	 * Written in hex but plain small ints: INDEX_10 is 0xa, that is 10, and INDEX_12 is 12, so
	 * reading ATTRS_n[INDEX_12] needs an array of at least 13 entries or it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int INDEX_0 = 0x0;
	public static final int INDEX_1 = 0x1;
	public static final int INDEX_2 = 0x2;
	public static final int INDEX_3 = 0x3;
	public static final int INDEX_4 = 0x4;
	public static final int INDEX_5 = 0x5;
	public static final int INDEX_6 = 0x6;
	public static final int INDEX_7 = 0x7;
	public static final int INDEX_8 = 0x8;
	public static final int INDEX_9 = 0x9;
	public static final int INDEX_10 = 0xa;
	public static final int INDEX_11 = 0xb;
	public static final int INDEX_12 = 0xc;
	
	/**
	 * 29 entries, so every INDEX constant is a valid position here; ATTRS_1[INDEX_2] is
	 * 2130968671.
	 */
	public static final int[] ATTRS_1 = new int[] { 
					2130968663, 2130968670, 2130968671, 
					2130968947, 2130968948, 2130968949, 
					2130968950, 2130968951, 2130968952, 
					2130969007, 2130969035, 2130969036, 
					2130969071, 2130969211, 2130969220, 
					2130969261, 2130969262, 2130969266, 
					2130969285, 2130969310, 2130969493, 
					2130969660, 2130969746, 2130969759, 
					2130969760, 2130970015, 2130970019, 
					2130970278, 2130970309 
	};
	
	/**
	 * Single-entry arrays such as this one accept only INDEX_0; any other index throws.
	 */
	public static final int[] ATTRS_2 = new int[] { 16842931 };
	
	public static final int[] ATTRS_3 = new int[] { 16843071 };
	
	/**
	 * Zero-length array: any INDEX constant, even INDEX_0, throws ArrayIndexOutOfBoundsException
	 * on it, so code reading it has to check the length first.
	 */
	public static final int[] ATTRS_4 = new int[] { };
	
	public static final int[] ATTRS_5 = new int[] { 
					2130968663, 2130968670, 2130968862, 
					2130969211, 2130970019, 2130970309 
	};
	
	public static final int[] ATTRS_6 = new int[] { 2130969101, 2130969292 };
	
	public static final int[] ATTRS_7 = new int[] { 
					16842994, 2130968767, 2130968770, 
					2130969482, 2130969483, 2130969654, 
					2130969858, 2130969877 
	};
	
	/**
	 * Holds the same six values as ATTRS_40, but the two are separate array objects, so == between
	 * them is false and writing to one leaves the other unchanged.
	 */
	public static final int[] ATTRS_8 = new int[] { 
					16843036, 16843156, 16843157, 
					16843158, 16843532, 16843533 
	};
	
	/**
	 * 16843161 sits at index 1 here but at index 0 in ATTRS_10 and ATTRS_41, which is why a
	 * position only applies to its own array.
	 */
	public static final int[] ATTRS_9 = new int[] { 16842960, 16843161 };
	
	public static final int[] ATTRS_10 = new int[] { 
					16843161, 16843849, 16843850, 
					16843851 
	};
	
	public static final int[] ATTRS_11 = new int[] { 
					16843033, 2130969910, 2130970275, 
					2130970276 
	};
	
	public static final int[] ATTRS_12 = new int[] { 
					16843074, 2130970267, 2130970268, 
					2130970269 
	};
	
	public static final int[] ATTRS_13 = new int[] { 
					16842804, 16843117, 16843118, 
					16843119, 16843120, 16843666, 
					16843667 
	};
	
	/**
	 * 22 entries; INDEX_12 reads 2130969058.
	 */
	public static final int[] ATTRS_14 = new int[] { 
					16842804, 2130968655, 2130968656, 
					2130968657, 2130968658, 2130968659, 
					2130969051, 2130969052, 2130969053, 
					2130969054, 2130969056, 2130969057, 
					2130969058, 2130969059, 2130969075, 
					2130969136, 2130969174, 2130969184, 
					2130969371, 2130969475, 2130970181, 
					2130970236 
	};
	
	/**
	 * Longest array in the class; final fixes only the reference, so its elements, like those of
	 * every array here, can still be overwritten by any caller, and the change is seen by all
	 * readers.
	 */
	public static final int[] ATTRS_15 = new int[] { 
					16842839, 16842926, 2130968579, 
					2130968580, 2130968581, 2130968582, 
					2130968583, 2130968584, 2130968585, 
					2130968586, 2130968587, 2130968588, 
					2130968589, 2130968590, 2130968591, 
					2130968593, 2130968594, 2130968595, 
					2130968596, 2130968597, 2130968598, 
					2130968599, 2130968600, 2130968601, 
					2130968602, 2130968603, 2130968604, 
					2130968605, 2130968606, 2130968607, 
					2130968608, 2130968609, 2130968610, 
					2130968611, 2130968617, 2130968625, 
					2130968626, 2130968627, 2130968628, 
					2130968653, 2130968738, 2130968758, 
					2130968759, 2130968760, 2130968761, 
					2130968762, 2130968772, 2130968773, 
					2130968801, 2130968812, 2130968875, 
					2130968876, 2130968877, 2130968879, 
					2130968880, 2130968881, 2130968882, 
					2130968907, 2130968909, 2130968931, 
					2130968962, 2130969032, 2130969033, 
					2130969034, 2130969041, 2130969046, 
					2130969064, 2130969065, 2130969068, 
					2130969069, 2130969070, 2130969261, 
					2130969279, 2130969478, 2130969479, 
					2130969480, 2130969481, 2130969484, 
					2130969485, 2130969486, 2130969487, 
					2130969488, 2130969489, 2130969490, 
					2130969491, 2130969492, 2130969690, 
					2130969691, 2130969692, 2130969745, 
					2130969747, 2130969770, 2130969772, 
					2130969773, 2130969774, 2130969813, 
					2130969816, 2130969817, 2130969818, 
					2130969888, 2130969889, 2130970027, 
					2130970204, 2130970206, 2130970207, 
					2130970208, 2130970210, 2130970211, 
					2130970212, 2130970213, 2130970224, 
					2130970225, 2130970315, 2130970316, 
					2130970318, 2130970319, 2130970366, 
					2130970387, 2130970388, 2130970389, 
					2130970390, 2130970391, 2130970392, 
					2130970393, 2130970394, 2130970395, 
					2130970396 
	};
	
	public static final int[] ATTRS_16 = new int[] { 2130968631 };
	
	public static final int[] ATTRS_17 = new int[] { 
					16843173, 16843551, 16844359, 
					2130968632, 2130969366 
	};
	
	public static final int[] ATTRS_18 = new int[] { 
					16843015, 2130968764, 2130968774, 
					2130968775 
	};
	
	public static final int[] ATTRS_19 = new int[] { 
					2130968646, 2130968647, 2130968713, 
					2130968874, 2130969055, 2130969190, 
					2130969887, 2130970248 
	};
	
	/**
	 * Eight consecutive values, 2130969175 through 2130969182, so INDEX_k gives 2130969175 plus k;
	 * for example, INDEX_3 gives 2130969178.
	 */
	public static final int[] ATTRS_20 = new int[] { 
					2130969175, 2130969176, 2130969177, 
					2130969178, 2130969179, 2130969180, 
					2130969181, 2130969182 
	};
	
	public static final int[] ATTRS_21 = new int[] { 
					16844082, 16844083, 16844095, 
					16844143, 16844144, 2130969173, 
					2130969183, 2130969184, 2130969185, 
					2130970350 
	};
	
	/**
	 * ATTRS_23 below keeps the first and last of these three values and drops the middle one, so
	 * position 1 holds 16842960 here but 16842961 there.
	 */
	public static final int[] ATTRS_22 = new int[] { 16842755, 16842960, 16842961 };
	
	public static final int[] ATTRS_23 = new int[] { 16842755, 16842961 };
	
	public static final int[] ATTRS_24 = new int[] { 
					16843165, 16843166, 16843169, 
					16843170, 16843171, 16843172, 
					16843265, 16843275, 16844048, 
					16844049, 16844050, 16844051 
	};
	
	public static final int[] ATTRS_25 = new int[] { 16843173, 16844052 };
	
	/**
	 * Exactly 13 consecutive values, so INDEX_12 is the last valid position and reads 2130969205,
	 * which equals 2130969193 plus 12.
	 */
	public static final int[] ATTRS_26 = new int[] { 
					2130969193, 2130969194, 2130969195,
					2130969196, 2130969197, 2130969198, 
					2130969199, 2130969200, 2130969201, 
					2130969202, 2130969203, 2130969204,
					2130969205
	};
	
	public static final int[] ATTRS_28 = new int[] { 
					16842927, 16842948, 16843046,
					16843047, 16843048, 2130969036, 
					2130969044, 2130969588, 2130969851 
	};
	
	public static final int[] ATTRS_29 = new int[] { 16842931, 16842996, 16842997, 16843137 };
	
	public static final int[] ATTRS_30 = new int[] { 16843436, 16843437 };
	
	public static final int[] ATTRS_31 = new int[] { 
					16842766, 16842960, 16843156, 
					16843230, 16843231, 16843232 
	};
	
	public static final int[] ATTRS_32 = new int[] { 
					16842754, 16842766, 16842960,
					16843014, 16843156, 16843230, 
					16843231, 16843233, 16843234,
					16843235, 16843236, 16843237, 
					16843375, 2130968592, 2130968612, 
					2130968614, 2130968633, 2130968946,
					2130969272, 2130969273, 2130969669,
					2130969846, 2130970321 
	};
	
	public static final int[] ATTRS_33 = new int[] { 
					16842926, 16843052, 16843053, 
					16843054, 16843055, 16843056,  
					16843057, 2130969754, 2130970008
	};
	
	/**
	 * 22 consecutive values from 2130969707 to 2130969728; ATTRS_34[INDEX_12] is 2130969719.
	 */
	public static final int[] ATTRS_34 = new int[] { 
					2130969707, 2130969708, 2130969709,
					2130969710, 2130969711, 2130969712, 
					2130969713, 2130969714, 2130969715,
					2130969716, 2130969717, 2130969718,
					2130969719, 2130969720, 2130969721, 
					2130969722, 2130969723, 2130969724,
					2130969725, 2130969726, 2130969727, 
					2130969728
	};
	
	public static final int[] ATTRS_35 = new int[] { 
					16843126, 16843465, 2130969678
	};
	
	public static final int[] ATTRS_36 = new int[] { 2130969990 };
	
	public static final int[] ATTRS_37 = new int[] { 
					2130969680, 2130969687
	};
	
	/**
	 * 29 entries; 16842804 opens this array as well as ATTRS_13 and ATTRS_14, each time at index
	 * 0.
	 */
	public static final int[] ATTRS_38 = new int[] { 
					16842804, 16842970, 16843039, 
					16843087, 16843088, 16843296, 
					16843364, 2130968637, 2130968638, 
					2130968654, 2130968662, 2130968672, 
					2130968855, 2130968936, 2130969024, 
					2130969192, 2130969210, 2130969219, 
					2130969274, 2130969374, 2130969766, 
					2130969767, 2130969810, 2130969811, 
					2130969812, 2130970014, 2130970023, 
					2130970359, 2130970372 
	};
	
	/**
	 * 2130969746 is at index 4 here, at index 22 in ATTRS_1 and at index 17 in ATTRS_44.
	 */
	public static final int[] ATTRS_39 = new int[] { 
					16842930, 16843126, 16843131,  
					16843362, 2130969746
	};
	
	public static final int[] ATTRS_40 = new int[] { 
					16843036, 16843156, 16843157, 
					16843158, 16843532, 16843533 
	};
	
	/**
	 * Holds only 16843161, which is also the first entry of ATTRS_10.
	 */
	public static final int[] ATTRS_41 = new int[] { 16843161 };
	
	public static final int[] ATTRS_42 = new int[] { 
					16843044, 16843045, 16843074,
					2130969856, 2130969903, 2130970025,
					2130970026, 2130970028, 2130970259,
					2130970260, 2130970261, 2130970327, 
					2130970339, 2130970340
	};
	
	public static final int[] ATTRS_43 = new int[] { 
					16842901, 16842902, 16842903,
					16842904, 16842906, 16842907, 
					16843105, 16843106, 16843107, 
					16843108, 16843692, 16844165, 
					2130969174, 2130969184, 2130970181, 
					2130970236 
	};
	
	/**
	 * 30 entries, the most of any array after ATTRS_15.
	 */
	public static final int[] ATTRS_44 = new int[] { 
					16842927, 16843072, 2130968765, 
					2130968863, 2130968864, 2130968947, 
					2130968948, 2130968949, 2130968950,
					2130968951, 2130968952, 2130969493, 
					2130969495, 2130969576, 2130969589, 
					2130969657, 2130969658, 2130969746, 
					2130970015, 2130970017, 2130970018, 
					2130970278, 2130970298, 2130970299, 
					2130970300, 2130970301, 2130970302, 
					2130970303, 2130970306, 2130970307 
	};
	
	public static final int[] ATTRS_45 = new int[] { 
					16842752, 16842970, 2130969682,
					2130969685, 2130970247 
	};
	
	public static final int[] ATTRS_46 = new int[] { 16842964, 2130968672, 2130968673 };
	
	/**
	 * Three entries, so INDEX_0 to INDEX_2 are its only valid positions; 16842960 at index 0 also
	 * appears in ATTRS_9, ATTRS_22, ATTRS_31 and ATTRS_32.
	 */
	public static final int[] ATTRS_47 = new int[] { 16842960, 16842994, 16842995 };
}
