package com.renratix.outings.interfaces;

/**
 * A section entry holding its type and its object.
 */
public class SectionType {
	public enum sectionTypes {
		SectionTypePar,
		SectionTypeHdcp,
		SectionTypesPlayer,
		SectionTypesGrossScore,
		SectionTypesNetScore,
		SectionTypeEmpty,
		SectionTypesGross,
		SectionTypesNet
	};

	/**
	 * object has no fixed type, so readers must cast it according to type.
	 */
	public sectionTypes type;
	public Object object;
}
