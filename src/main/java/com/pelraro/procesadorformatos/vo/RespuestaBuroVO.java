/*
 * Carries one set of response values as a mutable Serializable bean, with a getter and setter per
 * field and no validation or derived values. Every field is a String, which starts as null, except
 * tiempo_respuesta, a long that reads 0 until set.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class RespuestaBuroVO implements Serializable {

	/**
	 * Fixed at 1L, so deserialization compares this constant instead of a hash computed from the
	 * class layout.
	 */
	private static final long serialVersionUID = 1L;
	private String cconencfolio_tu;
	private long tiempo_respuesta;
	private String cve_otorgante_resp;
	private String hizo_hit;
	private String fue_error;
	private String intl_respuesta;
	private String intl_consulta_circulo;
	private String nconencFolio;
	private String sTipoHitBC;
	private String sFolioSecBuro;

	public String getCconencfolio_tu() {
		return cconencfolio_tu;
	}

	public void setCconencfolio_tu(String cconencfolio_tu) {
		this.cconencfolio_tu = cconencfolio_tu;
	}

	public long getTiempo_respuesta() {
		return tiempo_respuesta;
	}

	public void setTiempo_respuesta(long tiempo_respuesta) {
		this.tiempo_respuesta = tiempo_respuesta;
	}

	public String getCve_otorgante_resp() {
		return cve_otorgante_resp;
	}

	public void setCve_otorgante_resp(String cve_otorgante_resp) {
		this.cve_otorgante_resp = cve_otorgante_resp;
	}

	public String getHizo_hit() {
		return hizo_hit;
	}

	public void setHizo_hit(String hizo_hit) {
		this.hizo_hit = hizo_hit;
	}

	public String getFue_error() {
		return fue_error;
	}

	public void setFue_error(String fue_error) {
		this.fue_error = fue_error;
	}

	public String getIntl_respuesta() {
		return intl_respuesta;
	}

	public void setIntl_respuesta(String intl_respuesta) {
		this.intl_respuesta = intl_respuesta;
	}

	public String getIntl_consulta_circulo() {
		return intl_consulta_circulo;
	}

	public void setIntl_consulta_circulo(String intl_consulta_circulo) {
		this.intl_consulta_circulo = intl_consulta_circulo;
	}

	public String getNconencFolio() {
		return nconencFolio;
	}

	public void setNconencFolio(String nconencFolio) {
		this.nconencFolio = nconencFolio;
	}

	/**
	 * The lowercase s after get makes bean introspection report the property as sTipoHitBC,
	 * matching the field; a getter named getSTipoHitBC would be reported as STipoHitBC, because a
	 * name whose first two letters are capitals is kept as is.
	 */
	public String getsTipoHitBC() {
		return sTipoHitBC;
	}

	public void setsTipoHitBC(String sTipoHitBC) {
		this.sTipoHitBC = sTipoHitBC;
	}

	public String getsFolioSecBuro() {
		return sFolioSecBuro;
	}

	public void setsFolioSecBuro(String sFolioSecBuro) {
		this.sFolioSecBuro = sFolioSecBuro;
	}
	
}
