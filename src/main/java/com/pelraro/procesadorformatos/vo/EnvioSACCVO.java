/*
 * Holds the sending data for one record (medium, number, status, user, ready and sent dates, PDF
 * password) through plain getters and setters. It renders them as one pipe-separated line in
 * toString, with the password masked. Unlike the other beans here, it is not Serializable.
 */
package com.pelraro.procesadorformatos.vo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EnvioSACCVO {
	
	/**
	 * Each instance builds its own formatter, which only toString uses, for both dates. The field
	 * is neither static, private nor final, so other code in the package can read or replace it.
	 */
	SimpleDateFormat formateador=new SimpleDateFormat("dd/MM/yyyy");	
	private String medioEnvio;
	private String numeroEnvio;
	private String caracteristicasMedio;
	private String datosMedio;
	private String estatusControlEnvio;
	private Date fechaListoEnvio;
	private Date fechaEnvio;
	private String usuarioControlEnvio;
	private String passwordPDF;
	
	public String getMedioEnvio() {
		return medioEnvio;
	}
	public void setMedioEnvio(String medioEnvio) {
		this.medioEnvio = medioEnvio;
	}
	public String getNumeroEnvio() {
		return numeroEnvio;
	}
	public void setNumeroEnvio(String numeroEnvio) {
		this.numeroEnvio = numeroEnvio;
	}
	public String getCaracteristicasMedio() {
		return caracteristicasMedio;
	}
	public void setCaracteristicasMedio(String caracteristicasMedio) {
		this.caracteristicasMedio = caracteristicasMedio;
	}
	public String getDatosMedio() {
		return datosMedio;
	}
	public void setDatosMedio(String datosMedio) {
		this.datosMedio = datosMedio;
	}
	public String getEstatusControlEnvio() {
		return estatusControlEnvio;
	}
	public void setEstatusControlEnvio(String estatusControlEnvio) {
		this.estatusControlEnvio = estatusControlEnvio;
	}
	public Date getFechaListoEnvio() {
		return fechaListoEnvio;
	}
	public void setFechaListoEnvio(Date fechaListoEnvio) {
		this.fechaListoEnvio = fechaListoEnvio;
	}
	public Date getFechaEnvio() {
		return fechaEnvio;
	}
	public void setFechaEnvio(Date fechaEnvio) {
		this.fechaEnvio = fechaEnvio;
	}
	public String getUsuarioControlEnvio() {
		return usuarioControlEnvio;
	}
	public void setUsuarioControlEnvio(String usuarioControlEnvio) {
		this.usuarioControlEnvio = usuarioControlEnvio;
	}
	
	public String getPasswordPDF(){
		return passwordPDF;
	}
	
	public void setPasswordPDF(String passwordPDF){
		this.passwordPDF = passwordPDF;
	}
	
	@Override
	public String toString(){
		String separador="|";
		StringBuilder cadena=new StringBuilder();
		// Appends nine values, separated by eight pipes, in a fixed order. StringBuilder prints
		// null Strings as the text null; dates are checked for null first because the formatter
		// does not accept null; a set password always prints as ****. Example: medioEnvio M,
		// numeroEnvio 7 and all other fields null gives M|7|null|null|null|null|null|null|null.
		cadena.append(this.medioEnvio).append(separador).append(this.numeroEnvio)
			  .append(separador).append(this.caracteristicasMedio).append(separador)
			  .append(this.datosMedio).append(separador).append(this.estatusControlEnvio)
			  .append(separador).append(this.fechaListoEnvio==null?"null":formateador.format(this.fechaListoEnvio))
			  .append(separador).append(this.fechaEnvio==null?"null":formateador.format(this.fechaEnvio))
			  .append(separador).append(this.usuarioControlEnvio)
			  .append(separador).append(this.passwordPDF==null?"null":"****");
		return cadena.toString();
	}

}
