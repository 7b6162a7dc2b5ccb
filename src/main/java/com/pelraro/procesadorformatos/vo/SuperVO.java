/*
 * Gathers one request's working data in a single serializable object: several record objects, the
 * array-based SuperArrayVO, timing, folio values, flags and query and response strings. The class
 * creates none of its fields, so every reference starts null, every number starts at 0 and match
 * starts false until a setter runs. Each accessor returns or stores the exact reference, so all
 * code holding the same SuperVO sees and changes the same nested objects.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.List;

public class SuperVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private BusquedaVO busquedaVO;
	private CuentaVO cuentaVO;
	private EncabezadoVO encabezadoVO;
	private GenericoVO genericoVO;
	private OtorganteVO otorganteVO;
	private ReporteVO reporteVO;
	private SolicitudVO solicitudVO;
	private UsuarioVO usuarioVO;
	private DomicilioVO domicilioVO;
	/**
	 * Stored and returned as the array reference itself; its length is whatever the caller passed,
	 * and no per-index accessor exists here, unlike SuperArrayVO.
	 */
	private PreguntasVO[] preguntasVO;
	/**
	 * Nested holder with its own arrays; nothing in this class keeps single records such as
	 * solicitudVO in step with the arrays inside it.
	 */
	private SuperArrayVO superArrayVO;
	private int idInser;
	private boolean match;
	
	private String INTL_Buro;
	private String INTL_Consulta;
	/**
	 * A plain long whose unit this class does not fix; it is only stored and returned.
	 */
	private long tiempo;
	/**
	 * Stored as given, so adding to the list returned by getlEmpleos changes this object's state;
	 * it stays null until set.
	 */
	private List<SolicitudVO> lEmpleos;
	
	private int tipo;
	
	private String sTipoHitBuro;
	/**
	 * A second SolicitudVO slot, separate from solicitudVO; setting one never changes the other.
	 */
	private SolicitudVO soliBDVO;
	private String sFolioSecBuro;
	private HouseHoldVO houseHoldVO;
	
	private ConsDetalleDomiVO detalleDomicilioVO;
	
	private MonitorVO monitorVO;
	
	private int tcrFolio;
	private String tcrCConsulta;
	private String tcrCRespuesta;
	private InsercionSACCVO insercionSACCVO;
	

	public BusquedaVO getBusquedaVO() {
		return busquedaVO;
	}

	public void setBusquedaVO(BusquedaVO busquedaVO) {
		this.busquedaVO = busquedaVO;
	}

	public CuentaVO getCuentaVO() {
		return cuentaVO;
	}

	public void setCuentaVO(CuentaVO cuentaVO) {
		this.cuentaVO = cuentaVO;
	}

	public EncabezadoVO getEncabezadoVO() {
		return encabezadoVO;
	}

	public void setEncabezadoVO(EncabezadoVO encabezadoVO) {
		this.encabezadoVO = encabezadoVO;
	}

	public GenericoVO getGenericoVO() {
		return genericoVO;
	}

	public void setGenericoVO(GenericoVO genericoVO) {
		this.genericoVO = genericoVO;
	}

	public OtorganteVO getOtorganteVO() {
		return otorganteVO;
	}

	public void setOtorganteVO(OtorganteVO otorganteVO) {
		this.otorganteVO = otorganteVO;
	}

	public ReporteVO getReporteVO() {
		return reporteVO;
	}

	public void setReporteVO(ReporteVO reporteVO) {
		this.reporteVO = reporteVO;
	}

	public SolicitudVO getSolicitudVO() {
		return solicitudVO;
	}

	public void setSolicitudVO(SolicitudVO solicitudVO) {
		this.solicitudVO = solicitudVO;
	}

	public UsuarioVO getUsuarioVO() {
		return usuarioVO;
	}

	public void setUsuarioVO(UsuarioVO usuarioVO) {
		this.usuarioVO = usuarioVO;
	}

	public int getIdInser() {
		return idInser;
	}

	public void setIdInser(int idInser) {
		this.idInser = idInser;
	}

	public SuperArrayVO getSuperArrayVO() {
		return superArrayVO;
	}

	public void setSuperArrayVO(SuperArrayVO superArrayVO) {
		this.superArrayVO = superArrayVO;
	}

	/**
	 * Returns the primitive, so it reads false until setMatch is called.
	 */
	public boolean getMatch() {
		return match;
	}

	public void setMatch(boolean match) {
		this.match = match;
	}

	public String getINTL_Buro() {
		return INTL_Buro;
	}

	public void setINTL_Buro(String  intlBuro) {
		this.INTL_Buro = intlBuro;
	}

	public long getTiempo() {
		return tiempo;
	}

	public void setTiempo(long tiempo) {
		this.tiempo = tiempo;
	}
	
	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	
	public DomicilioVO getDomicilioVO() {
		return domicilioVO;
	}

	public PreguntasVO[] getPreguntasVO() {
		return preguntasVO;
	}
	
	public void setPreguntasVO(PreguntasVO[] preguntasVO) {
		this.preguntasVO = preguntasVO;
	}
	
	public String getINTL_Consulta() {
		return INTL_Consulta;
	}

	public void setINTL_Consulta(String  intlConsulta) {
		this.INTL_Consulta = intlConsulta;
	}

	public void setDomicilioVO(DomicilioVO domicilioVO) {
		this.domicilioVO = domicilioVO;
	}
	
	public List<SolicitudVO> getlEmpleos() {
		return lEmpleos;
	}

	public void setlEmpleos(List<SolicitudVO> lEmpleos) {
		this.lEmpleos = lEmpleos;
	}

	public String getsTipoHitBuro() {
		return sTipoHitBuro;
	}
	
	public void setsTipoHitBuro(String sTipoHitBuro) {
		this.sTipoHitBuro = sTipoHitBuro;
	}
	
	public String getsFolioSecBuro() {
		return sFolioSecBuro;
	}

	public void setsFolioSecBuro(String sFolioSecBuro) {
		this.sFolioSecBuro = sFolioSecBuro;
	}
	
	public SolicitudVO getSoliBDVO() {
		return soliBDVO;
	}
	
	public void setSoliBDVO(SolicitudVO soliBDVO) {
		this.soliBDVO = soliBDVO;
	}
	
	public HouseHoldVO getHouseHoldVO() {
		return houseHoldVO;
	}

	public void setHouseHoldVO(HouseHoldVO houseHoldVO) {
		this.houseHoldVO = houseHoldVO;
	}
	
	public ConsDetalleDomiVO getDetalleDomicilioVO() {
		return detalleDomicilioVO;
	}

	public void setDetalleDomicilioVO(ConsDetalleDomiVO detalleDomicilioVO) {
		this.detalleDomicilioVO = detalleDomicilioVO;
	}
	
	public MonitorVO getMonitorVO() {
		return monitorVO;
	}

	public void setMonitorVO(MonitorVO monitorVO) {
		this.monitorVO = monitorVO;
	}
	
	/**
	 * tcrFolio is an int, so when it was never set it reads 0, which cannot be told apart from a
	 * real 0.
	 */
	public int getTcrFolio() {
		return tcrFolio;
	}

	public void setTcrFolio(int tcrFolio) {
		this.tcrFolio = tcrFolio;
	}

	/**
	 * Both strings stay null until their setters run.
	 */
	public String getTcrCConsulta() {
		return tcrCConsulta;
	}

	public void setTcrCConsulta(String tcrCConsulta) {
		this.tcrCConsulta = tcrCConsulta;
	}

	public String getTcrCRespuesta() {
		return tcrCRespuesta;
	}

	public void setTcrCRespuesta(String tcrCRespuesta) {
		this.tcrCRespuesta = tcrCRespuesta;
	}

	public InsercionSACCVO getInsercionSACCVO() {
		return insercionSACCVO;
	}

	public void setInsercionSACCVO(InsercionSACCVO insercionSACCVO) {
		this.insercionSACCVO = insercionSACCVO;
	}

	
}
