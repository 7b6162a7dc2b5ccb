package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * @category VO
 */
public class BloqueoOtorganteVO implements Serializable {

	/**
	 * An explicit version keeps serialized forms readable across recompiles; change it only when
	 * old forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All ids are wrapper types, so null means not set, and unboxing a null one into long throws
	 * NullPointerException.
	 */
	private Long idOtorganteBloqueo;
	
	private String numeroOtorgante;
	
	private Long nprodcve;
	
	private Long idBloqueoEstatus;
	
	/**
	 * Dates are stored and returned as the same object, so a caller mutating one also changes this
	 * VO.
	 */
	private Date fechaModificacion;
	
	private Date fechaCreacion;
	
	private String numUsuarioMod;

	/**
	 * @return the idOtorganteBloqueo
	 */
	public Long getIdOtorganteBloqueo() {
		return idOtorganteBloqueo;
	}

	/**
	 * @param idOtorganteBloqueo the idOtorganteBloqueo to set
	 */
	public void setIdOtorganteBloqueo(Long idOtorganteBloqueo) {
		this.idOtorganteBloqueo = idOtorganteBloqueo;
	}

	/**
	 * @return the numeroOtorgante
	 */
	public String getNumeroOtorgante() {
		return numeroOtorgante;
	}

	/**
	 * @param numeroOtorgante the numeroOtorgante to set
	 */
	public void setNumeroOtorgante(String numeroOtorgante) {
		this.numeroOtorgante = numeroOtorgante;
	}

	/**
	 * @return the nprodcve
	 */
	public Long getNprodcve() {
		return nprodcve;
	}

	/**
	 * @param nprodcve the nprodcve to set
	 */
	public void setNprodcve(Long nprodcve) {
		this.nprodcve = nprodcve;
	}

	/**
	 * @return the idBloqueoEstatus
	 */
	public Long getIdBloqueoEstatus() {
		return idBloqueoEstatus;
	}

	/**
	 * @param idBloqueoEstatus the idBloqueoEstatus to set
	 */
	public void setIdBloqueoEstatus(Long idBloqueoEstatus) {
		this.idBloqueoEstatus = idBloqueoEstatus;
	}

	/**
	 * @return the fechaModificacion
	 */
	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	/**
	 * @param fechaModificacion the fechaModificacion to set
	 */
	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * @return the fechaCreacion
	 */
	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * @param fechaCreacion the fechaCreacion to set
	 */
	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public String getNumUsuarioMod() {
		return numUsuarioMod;
	}

	public void setNumUsuarioMod(String numUsuarioMod) {
		this.numUsuarioMod = numUsuarioMod;
	}
}
