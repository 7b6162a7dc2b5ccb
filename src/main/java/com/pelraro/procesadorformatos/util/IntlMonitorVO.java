/*
 * Holds twenty-eight string values and one Boolean flag as mutable fields, each exposed through a
 * plain getter and setter with no validation, conversion or shared logic. No field has an
 * initializer, so every getter returns null until its setter has been called.
 */
package com.pelraro.procesadorformatos.util;

public class IntlMonitorVO {
	
	/**
	 * Field names pair a running index with a numeric suffix; ID1 through ID3 and ID28 each have
	 * their own suffix, while ID4 through ID27 all share one, so only the index tells those
	 * twenty-four apart.
	 */
	private String ID1_NUM57881;
	private String ID2_NUM57882;
	private String ID3_NUM57884;
	private String ID4_NUM57886;
	private String ID5_NUM57886;
	private String ID6_NUM57886;
	private String ID7_NUM57886;
	private String ID8_NUM57886;
	private String ID9_NUM57886;
	private String ID10_NUM57886;
	private String ID11_NUM57886;
	private String ID12_NUM57886;
	private String ID13_NUM57886;
	private String ID14_NUM57886;
	private String ID15_NUM57886;
	private String ID16_NUM57886;
	private String ID17_NUM57886;
	private String ID18_NUM57886;
	private String ID19_NUM57886;
	private String ID20_NUM57886;
	private String ID21_NUM57886;
	private String ID22_NUM57886;
	private String ID23_NUM57886;
	private String ID24_NUM57886;
	private String ID25_NUM57886;
	private String ID26_NUM57886;
	private String ID27_NUM57886;
	private String ID28_NUM57885;
	
	/**
	 * A Boolean wrapper rather than a primitive, so it has three states: null while unset, plus
	 * true and false.
	 */
	private Boolean existeInformacionCrediticia;
	/**
	 * Returns null until the setter runs; unboxing that result into a primitive boolean, as in an
	 * if test, throws NullPointerException.
	 */
	public Boolean getExisteInformacionCrediticia() {
		return existeInformacionCrediticia;
	}
	/**
	 * Accepts null, which puts the flag back into its unset state.
	 */
	public void setExisteInformacionCrediticia(Boolean existeInformacionCrediticia) {
		this.existeInformacionCrediticia = existeInformacionCrediticia;
	}
	/**
	 * Each getter returns the stored reference as is, so reading before any set gives null rather
	 * than an empty string.
	 */
	public String getID1_NUM57881() {
		return ID1_NUM57881;
	}
	/**
	 * The parameter differs from the field only by its lowercase first letter, so the bare
	 * assignment reaches the field; giving the parameter the field's exact name would make it
	 * assign to itself and leave the field unchanged.
	 */
	public void setID1_NUM57881(String iD1_NUM57881) {
		ID1_NUM57881 = iD1_NUM57881;
	}
	public String getID2_NUM57882() {
		return ID2_NUM57882;
	}
	public void setID2_NUM57882(String iD2_NUM57882) {
		ID2_NUM57882 = iD2_NUM57882;
	}
	public String getID3_NUM57884() {
		return ID3_NUM57884;
	}
	public void setID3_NUM57884(String iD3_NUM57884) {
		ID3_NUM57884 = iD3_NUM57884;
	}
	/**
	 * From here to ID27 every pair follows the same pattern with the shared suffix; only the index
	 * in the name changes.
	 */
	public String getID4_NUM57886() {
		return ID4_NUM57886;
	}
	public void setID4_NUM57886(String iD4_NUM57886) {
		ID4_NUM57886 = iD4_NUM57886;
	}
	public String getID5_NUM57886() {
		return ID5_NUM57886;
	}
	public void setID5_NUM57886(String iD5_NUM57886) {
		ID5_NUM57886 = iD5_NUM57886;
	}
	public String getID6_NUM57886() {
		return ID6_NUM57886;
	}
	public void setID6_NUM57886(String iD6_NUM57886) {
		ID6_NUM57886 = iD6_NUM57886;
	}
	public String getID7_NUM57886() {
		return ID7_NUM57886;
	}
	public void setID7_NUM57886(String iD7_NUM57886) {
		ID7_NUM57886 = iD7_NUM57886;
	}
	public String getID8_NUM57886() {
		return ID8_NUM57886;
	}
	public void setID8_NUM57886(String iD8_NUM57886) {
		ID8_NUM57886 = iD8_NUM57886;
	}
	public String getID9_NUM57886() {
		return ID9_NUM57886;
	}
	public void setID9_NUM57886(String iD9_NUM57886) {
		ID9_NUM57886 = iD9_NUM57886;
	}
	public String getID10_NUM57886() {
		return ID10_NUM57886;
	}
	public void setID10_NUM57886(String iD10_NUM57886) {
		ID10_NUM57886 = iD10_NUM57886;
	}
	public String getID11_NUM57886() {
		return ID11_NUM57886;
	}
	public void setID11_NUM57886(String iD11_NUM57886) {
		ID11_NUM57886 = iD11_NUM57886;
	}
	public String getID12_NUM57886() {
		return ID12_NUM57886;
	}
	public void setID12_NUM57886(String iD12_NUM57886) {
		ID12_NUM57886 = iD12_NUM57886;
	}
	public String getID13_NUM57886() {
		return ID13_NUM57886;
	}
	public void setID13_NUM57886(String iD13_NUM57886) {
		ID13_NUM57886 = iD13_NUM57886;
	}
	public String getID14_NUM57886() {
		return ID14_NUM57886;
	}
	public void setID14_NUM57886(String iD14_NUM57886) {
		ID14_NUM57886 = iD14_NUM57886;
	}
	public String getID15_NUM57886() {
		return ID15_NUM57886;
	}
	public void setID15_NUM57886(String iD15_NUM57886) {
		ID15_NUM57886 = iD15_NUM57886;
	}
	public String getID16_NUM57886() {
		return ID16_NUM57886;
	}
	public void setID16_NUM57886(String iD16_NUM57886) {
		ID16_NUM57886 = iD16_NUM57886;
	}
	public String getID17_NUM57886() {
		return ID17_NUM57886;
	}
	public void setID17_NUM57886(String iD17_NUM57886) {
		ID17_NUM57886 = iD17_NUM57886;
	}
	public String getID18_NUM57886() {
		return ID18_NUM57886;
	}
	public void setID18_NUM57886(String iD18_NUM57886) {
		ID18_NUM57886 = iD18_NUM57886;
	}
	public String getID19_NUM57886() {
		return ID19_NUM57886;
	}
	public void setID19_NUM57886(String iD19_NUM57886) {
		ID19_NUM57886 = iD19_NUM57886;
	}
	public String getID20_NUM57886() {
		return ID20_NUM57886;
	}
	public void setID20_NUM57886(String iD20_NUM57886) {
		ID20_NUM57886 = iD20_NUM57886;
	}
	public String getID21_NUM57886() {
		return ID21_NUM57886;
	}
	public void setID21_NUM57886(String iD21_NUM57886) {
		ID21_NUM57886 = iD21_NUM57886;
	}
	public String getID22_NUM57886() {
		return ID22_NUM57886;
	}
	public void setID22_NUM57886(String iD22_NUM57886) {
		ID22_NUM57886 = iD22_NUM57886;
	}
	public String getID23_NUM57886() {
		return ID23_NUM57886;
	}
	public void setID23_NUM57886(String iD23_NUM57886) {
		ID23_NUM57886 = iD23_NUM57886;
	}
	public String getID24_NUM57886() {
		return ID24_NUM57886;
	}
	public void setID24_NUM57886(String iD24_NUM57886) {
		ID24_NUM57886 = iD24_NUM57886;
	}
	public String getID25_NUM57886() {
		return ID25_NUM57886;
	}
	public void setID25_NUM57886(String iD25_NUM57886) {
		ID25_NUM57886 = iD25_NUM57886;
	}
	public String getID26_NUM57886() {
		return ID26_NUM57886;
	}
	public void setID26_NUM57886(String iD26_NUM57886) {
		ID26_NUM57886 = iD26_NUM57886;
	}
	public String getID27_NUM57886() {
		return ID27_NUM57886;
	}
	public void setID27_NUM57886(String iD27_NUM57886) {
		ID27_NUM57886 = iD27_NUM57886;
	}
	public String getID28_NUM57885() {
		return ID28_NUM57885;
	}
	/**
	 * Like every setter here, it overwrites any earlier value without checks, so the last call
	 * wins.
	 */
	public void setID28_NUM57885(String iD28_NUM57885) {
		ID28_NUM57885 = iD28_NUM57885;
	}
	
	
}
