/*
 * Holds one user's id, name, an int code tipoEntregaBD, a validity date and a password, all filled
 * through setters after the empty constructor.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

public class UsuarioVO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * A boxed Integer, so it stays null when unset, unlike tipoEntregaBD, which reads 0. Unboxing
	 * a null getUsuario() result into an int throws NullPointerException.
	 */
	private Integer usuario;
	private String nombUsuario;
	private int tipoEntregaBD;
	private Date fechaVigencia;
	private String password;
	
	
	
	public UsuarioVO(){
		
	}
	
	
	public Integer getUsuario() {
		return usuario;
	}
	
	public void setUsuario(Integer usuario) {
		this.usuario = usuario;
	}
	
	public String getNombUsuario() {
		return nombUsuario;
	}
	
	public void setNombUsuario(String nombUsuario) {
		this.nombUsuario = nombUsuario;
	}
	
	public int getTipoEntregaBD() {
		return tipoEntregaBD;
	}
	
	public void setTipoEntregaBD(int tipoEntregaBD) {
		this.tipoEntregaBD = tipoEntregaBD;
	}
	
	/**
	 * Returns the stored Date itself, so a caller that changes it changes this object too.
	 */
	public Date getFechaVigencia() {
		return fechaVigencia;
	}
	
	public void setFechaVigencia(Date fechaVigencia) {
		this.fechaVigencia = fechaVigencia;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
		
}
