/*
 * Models a person element with a header, name, addresses, jobs, messages, accounts and past
 * queries, and turns parts of it into value objects. preparaObjeto cleans each child in turn and
 * nulls an empty DeclaracionesConsumidor. getDomiciliosVo and getReporteVOCuentasAutenticacion
 * hand off to the child sections, and getSolicitudVOAutenticacion builds a SolicitudVO from the
 * header and the name. Running preparaObjeto first keeps blank birth dates away from the date
 * converter.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.pelraro.procesadorformatos.vo.DomicilioVO;
import com.pelraro.procesadorformatos.vo.ReporteVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.comunes.Util;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

@XStreamAlias("Persona")
public class PersonaRCEC implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private static Logger logger = Logger.getLogger(PersonasRCEC.class.getName());
	
	/**
	 * Every section starts as an empty instance, so a new object has null children only if a
	 * setter puts null there.
	 */
	@XStreamAlias("Encabezado")
	private EncabezadoRCEC encabezadoRCEC= new EncabezadoRCEC();
	
	@XStreamAlias("Nombre")
	private NombreRCEC nombreRCEC = new NombreRCEC();
	
	@XStreamAlias("Domicilios")
	private DomiciliosRCEC domiciliosRCEC = new DomiciliosRCEC();
	
	@XStreamAlias("Empleos")
	private EmpleosRCEC empleosRCEC = new EmpleosRCEC();
	
	@XStreamAlias("Mensajes")
	private MensajesRCEC mensajesRCEC = new MensajesRCEC();
	
	@XStreamAlias("Cuentas")
	private CuentasRCEC cuentasRCEC = new CuentasRCEC();
	
	@XStreamAlias("ConsultasEfectuadas")
	private ConsultasEfectuadasRCEC consultasEfectuadasRCEC = new ConsultasEfectuadasRCEC();
	
	/**
	 * Starts empty, so preparaObjeto sets it to null unless text was added: new StringBuffer()
	 * gives "", whose trimmed length is 0.
	 */
	@XStreamAlias("DeclaracionesConsumidor")
	private StringBuffer DeclaracionesConsumidor = new StringBuffer();
	
	public void preparaObjeto(){
		if(this.encabezadoRCEC!= null)
			this.encabezadoRCEC.preparaObjetos();
		if(this.nombreRCEC!= null)
			this.nombreRCEC.preparaObjeto();
		if(this.domiciliosRCEC!= null)
			this.domiciliosRCEC.preparaObjetos();
		if(this.empleosRCEC!= null)
			this.empleosRCEC.preparaObjetos();
		if(this.mensajesRCEC!= null)
			this.mensajesRCEC.preparaObjetos();
		// Prints and logs the accounts section before it is prepared; the text written depends on
		// CuentasRCEC's toString.
		System.out.print("PersonaRCEC: preparaObjeto cuentasRCEC "+cuentasRCEC);
		logger.info("PersonaRCEC: preparaObjeto cuentasRCEC "+cuentasRCEC);
		if(this.cuentasRCEC!= null)
			this.cuentasRCEC.preparaObjetos();
		if(this.consultasEfectuadasRCEC!= null)
			this.consultasEfectuadasRCEC.preparaObjetos();
		if(this.DeclaracionesConsumidor!= null && this.DeclaracionesConsumidor.toString().trim().length()==0)
			this.DeclaracionesConsumidor=null;
	}
	
	/**
	 * Returns an empty array rather than null when the section is missing, so callers can loop
	 * over the result without a check; exceptions from the conversion pass through to the caller.
	 */
	public DomicilioVO[] getDomiciliosVo() throws Exception{		
		if(this.domiciliosRCEC!= null)
			return this.domiciliosRCEC.getDomiciliosVO();
		else
			return new DomicilioVO[0];
				
	}
	
	/**
	 * Follows the same pattern as getDomiciliosVo: a missing accounts section gives a new, empty
	 * list.
	 */
	public List<ReporteVO> getReporteVOCuentasAutenticacion() throws Exception{		
		if(this.cuentasRCEC!= null)
			return this.cuentasRCEC.getReporteVOCuentasAutenticacion();
		else
			return new ArrayList <ReporteVO>();
				
	}
	
	/**
	 * Copies header and name fields into a new SolicitudVO. Absent text fields become "" and
	 * present ones are trimmed, so a null RFC gives "" and " ABC " gives "ABC". If a whole section
	 * is null, its fields keep whatever defaults SolicitudVO has.
	 */
	public SolicitudVO getSolicitudVOAutenticacion() throws Exception{	
		SolicitudVO solicitudVO= new SolicitudVO();
		if(this.encabezadoRCEC!= null){
			solicitudVO.setCveOtorgante(this.encabezadoRCEC.getClaveOtorgante()==null?"":this.encabezadoRCEC.getClaveOtorgante().toString().trim());
		}
		if(this.nombreRCEC!= null){
			solicitudVO.setPrimerNombre(this.nombreRCEC.getNombres()==null?"":this.nombreRCEC.getNombres().toString().trim());
			solicitudVO.setApellPaterno(this.nombreRCEC.getApellidoPaterno()==null?"":this.nombreRCEC.getApellidoPaterno().toString().trim());
			solicitudVO.setApellMaterno(this.nombreRCEC.getApellidoMaterno()==null?"":this.nombreRCEC.getApellidoMaterno().toString().trim());
			solicitudVO.setApellAdicional(this.nombreRCEC.getApellidoAdicional()==null?"":this.nombreRCEC.getApellidoAdicional().toString().trim());
			// Birth date is the one field that stays null when absent. Present text is trimmed and
			// passed to Util.dConvierteFecha, so a blank buffer that preparaObjeto did not clear
			// reaches the converter as an empty string.
			solicitudVO.setFechaNac(this.nombreRCEC.getFechaNacimiento()==null?null:Util.dConvierteFecha(this.nombreRCEC.getFechaNacimiento().toString().trim()));
			solicitudVO.setRfc(this.nombreRCEC.getRFC()==null?"":this.nombreRCEC.getRFC().toString().trim());
			solicitudVO.setCurp(this.nombreRCEC.getCURP()==null?"":this.nombreRCEC.getCURP().toString().trim());
		}

		return solicitudVO;
		
	}
	
	public EncabezadoRCEC getEncabezadoRCEC() {
		return encabezadoRCEC;
	}

	public void setEncabezadoRCEC(EncabezadoRCEC encabezadoRCEC) {
		this.encabezadoRCEC = encabezadoRCEC;
	}

	public NombreRCEC getNombreRCEC() {
		return nombreRCEC;
	}

	public void setNombreRCEC(NombreRCEC nombreRCEC) {
		this.nombreRCEC = nombreRCEC;
	}

	public DomiciliosRCEC getDomiciliosRCEC() {
		return domiciliosRCEC;
	}

	public void setDomiciliosRCEC(DomiciliosRCEC domiciliosRCEC) {
		this.domiciliosRCEC = domiciliosRCEC;
	}

	public EmpleosRCEC getEmpleosRCEC() {
		return empleosRCEC;
	}

	public void setEmpleosRCEC(EmpleosRCEC empleosRCEC) {
		this.empleosRCEC = empleosRCEC;
	}

	public MensajesRCEC getMensajesRCEC() {
		return mensajesRCEC;
	}

	public void setMensajesRCEC(MensajesRCEC mensajesRCEC) {
		this.mensajesRCEC = mensajesRCEC;
	}

	public CuentasRCEC getCuentasRCEC() {
		return cuentasRCEC;
	}

	public void setCuentasRCEC(CuentasRCEC cuentasRCEC) {
		this.cuentasRCEC = cuentasRCEC;
	}

	public ConsultasEfectuadasRCEC getConsultasEfectuadasRCEC() {
		return consultasEfectuadasRCEC;
	}

	public void setConsultasEfectuadasRCEC(
			ConsultasEfectuadasRCEC consultasEfectuadasRCEC) {
		this.consultasEfectuadasRCEC = consultasEfectuadasRCEC;
	}

	public StringBuffer getDeclaracionesConsumidor() {
		return DeclaracionesConsumidor;
	}

	public void setDeclaracionesConsumidor(StringBuffer declaracionesConsumidor) {
		DeclaracionesConsumidor = declaracionesConsumidor;
	}


}
